/*
 * Rewrites the bytecode of four genetics classes as the launcher loads them, choosing the patch by
 * the class's transformed name and returning every other class unchanged. Each patch reads the
 * class into an ASM tree, edits or adds methods, and writes it back with a ClassWriter built with
 * flag 0. That writer recomputes neither maximum stack sizes nor stack map frames, so every
 * hand-built instruction sequence must match the limits and frames it declares itself. The tree
 * patches get all wood lookups from FakeWorld.getWoodLog, and most patches report success or
 * failure through Patcher.logger.
 */
package chocohead.patcher.binniecore;

import chocohead.patcher.PatcherPlugin;
import chocohead.patcher.PatcherPlugin.Patcher;

import java.util.ArrayList;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LineNumberNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Holds no fields, so each transform call depends only on its arguments.
 */
public final class Root implements IClassTransformer {
	@Override
	public byte[] transform(String name,String transformedName,byte[] basicClass) {
		if (transformedName.equals("binnie.core.genetics.BreedingSystem")) {
			return patchBreeder(basicClass);
		} else if (transformedName.equals("binnie.core.genetics.BeeBreedingSystem")) {
			return patchBeeBreeder(basicClass);
		} else if (transformedName.equals("binnie.core.genetics.TreeBreedingSystem")) {
			return patchTreeBreeder(basicClass);
		} else if (transformedName.equals("binnie.core.genetics.VirtualHousing")) {
			return patchVirtualHousing(basicClass);
		}
		return basicClass;
	}

	/**
	 * Retargets the getAllele0 and getAllele1 calls inside calculateArrays so they resolve with a
	 * return type of IAlleleSpecies instead of IAllele. Only the first method named
	 * calculateArrays is handled, and if the class has no such method nothing is logged.
	 */
	private byte[] patchBreeder(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node,0);
		for (MethodNode method : node.methods) {
			if (!method.name.equals("calculateArrays")) continue;
			// Matches are gathered first and edited afterwards. Every interface call with either
			// name and the no-argument IAllele descriptor is collected, whatever its owner.
			ArrayList<MethodInsnNode> fix = new ArrayList<>();
			for (@SuppressWarnings("deprecation") AbstractInsnNode n = method.instructions.getFirst();n != null;n = n.getNext()) {
				if (n.getType() == AbstractInsnNode.METHOD_INSN) {
					if (((MethodInsnNode) n).itf) {
						if (((MethodInsnNode) n).name.equals("getAllele0") || ((MethodInsnNode) n).name.equals("getAllele1")) {
							if (((MethodInsnNode) n).desc.equals("()Lforestry/api/genetics/IAllele;")) {
								fix.add((MethodInsnNode) n);
							}
						}
					}
				}
			}
			// An empty list means none of the expected calls were found, so the class is written
			// back unchanged except for the warning. Only the return type is changed, and both
			// types are single object references, so the stack depth and the unrecomputed maximum
			// stay valid.
			if (fix.size() > 0) {
				for (MethodInsnNode n : fix) {
					n.desc = "()Lforestry/api/genetics/IAlleleSpecies;";
				}
				Patcher.logger.info("Suceeded in transforming binnie.core.genetics.BreedingSystem");
			} else Patcher.logger.warn("Error in transforming binnie.core.genetics.BreedingSystem");
			break;
		}
		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}

	/**
	 * Inside getChance, retargets the first interface call to IBeeMutation.getChance to the
	 * five-argument descriptor taking a housing, two bee species and two bee genomes.
	 */
	private byte[] patchBeeBreeder(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node,0);
		for (MethodNode method : node.methods) {
			if (method.name.equals("getChance")) {
				boolean flag = false;
				for (@SuppressWarnings("deprecation") AbstractInsnNode n = method.instructions.getFirst();n != null;n = n.getNext()) {
					if (n.getType() == AbstractInsnNode.METHOD_INSN) {
						if (((MethodInsnNode) n).itf) {
							if (((MethodInsnNode) n).owner.equals("forestry/api/apiculture/IBeeMutation")) {
								// On a match only the descriptor is replaced. The instructions
								// that push the arguments stay as they are, so they must already
								// leave values on the stack that fit these five parameters.
								if (((MethodInsnNode) n).name.equals("getChance")) {
									((MethodInsnNode) n).desc = "(Lforestry/api/apiculture/IBeeHousing;Lforestry/api/apiculture/IAlleleBeeSpecies;Lforestry/api/apiculture/IAlleleBeeSpecies;Lforestry/api/apiculture/IBeeGenome;Lforestry/api/apiculture/IBeeGenome;)F";
									flag = true;
									// Leaves the instruction loop after the first match, so any
									// later getChance call in the same method keeps its old
									// descriptor.
									break;
								}
							}
						}
					}
				}
				if (flag) Patcher.logger.info("Suceeded in transforming binnie.core.genetics.BeeBreedingSystem");
				else Patcher.logger.warn("Error in transforming binnie.core.genetics.BeeBreedingSystem");
				break;
			}
		}
		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}

	/**
	 * Replaces the wood lookups inside calculateArrays and onSyncBreedingTracker with null-checked
	 * FakeWorld calls and retargets the ITreeMutation.getChance call. It also builds
	 * getTreesThatHaveWood and getTreesThatMakePlanks from scratch.
	 */
	private byte[] patchTreeBreeder(byte[] basicClass) {
		//Drops the original versions of the two methods, they are regenerated below
		ClassNode node = new ClassNode(Opcodes.ASM5) {
			@Override
			public MethodVisitor visitMethod(int access,String name,String desc,String signature,String[] exceptions) {
				// Returning null makes the reader skip these methods entirely, so the tree never
				// holds them and the generated versions below cannot clash with the existing ones.
				if (name.equals("getTreesThatHaveWood") || name.equals("getTreesThatMakePlanks")) return null;
				return super.visitMethod(access,name,desc,signature,exceptions);
			}
		};
		ClassReader reader = new ClassReader(basicClass);
		// Flag 0 keeps debug information, and the splices below depend on that because they locate
		// code by LineNumberNode.
		reader.accept(node,0);
		for (MethodNode method : node.methods) {
			if (method.name.equals("calculateArrays")) {
				ArrayList<AbstractInsnNode> flatten = new ArrayList<>();
				boolean collecting = false;
				for (@SuppressWarnings("deprecation") AbstractInsnNode n = method.instructions.getFirst();n != null;n = n.getNext()) {
					if (n.getType() == AbstractInsnNode.LINE && ((LineNumberNode) n).line == 151) {
						collecting = true;
					} else if (n.getType() == AbstractInsnNode.LINE && ((LineNumberNode) n).line == 153) break;
					if (collecting) flatten.add(n);
				}
				if (flatten.size() > 0) {
					LineNumberNode start = (LineNumberNode) flatten.get(0);
					// The marker is kept out of the removal pass so it can serve as the insertion
					// anchor. It is removed only once the new code sits behind it, and the label
					// it refers to stays in place ahead of that code.
					flatten.remove(0);
					for (AbstractInsnNode n : flatten) method.instructions.remove(n);
					//Replaces the removed lines with a null checked FakeWorld wood lookup
					InsnList l = new InsnList();
					// Local 4 is read as the tree genome and slot 5 is reused for the wood stack.
					// Because the maxima are not recomputed, both slots must already lie within
					// the method's declared locals.
					l.add(new VarInsnNode(Opcodes.ALOAD,4));
					l.add(new MethodInsnNode(Opcodes.INVOKESTATIC,"chocohead/patcher/binniecore/FakeWorld","getWoodLog","(Lforestry/api/arboriculture/ITreeGenome;)Lnet/minecraft/item/ItemStack;",false));
					l.add(new VarInsnNode(Opcodes.ASTORE,5));
					l.add(new VarInsnNode(Opcodes.ALOAD,5));
					LabelNode end = new LabelNode();
					l.add(new JumpInsnNode(Opcodes.IFNULL,end));
					l.add(new VarInsnNode(Opcodes.ALOAD,0));
					l.add(new FieldInsnNode(Opcodes.GETFIELD,"binnie/core/genetics/TreeBreedingSystem","allWoods","Lbinnie/core/util/UniqueItemStackSet;"));
					l.add(new VarInsnNode(Opcodes.ALOAD,5));
					l.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL,"binnie/core/util/UniqueItemStackSet","add","(Lnet/minecraft/item/ItemStack;)Z",false));
					// The boolean returned by add is discarded so the stack is empty again where
					// the null branch rejoins at end.
					l.add(new InsnNode(Opcodes.POP));
					l.add(end);
					method.instructions.insert(start,l);
					method.instructions.remove(start);
					Patcher.logger.info("Suceeded in transforming binnie.core.genetics.TreeBreedingSystem");
				} else Patcher.logger.warn("Error in transforming binnie.core.genetics.TreeBreedingSystem");
				// Processing stops here, so getChance and onSyncBreedingTracker are patched only
				// if they come before calculateArrays in the class's method order.
				break;
			} else if (method.name.equals("getChance")) {
				// Rewrites the first interface call to ITreeMutation.getChance to the
				// eight-parameter descriptor: a world, three ints, two species and two genomes.
				// The argument-pushing code is left untouched, and unlike the other patches this
				// one logs nothing.
				for (@SuppressWarnings("deprecation") AbstractInsnNode n = method.instructions.getFirst();n != null;n = n.getNext()) {
					if (n.getType() == AbstractInsnNode.METHOD_INSN) {
						if (((MethodInsnNode) n).itf) {
							if (((MethodInsnNode) n).owner.equals("forestry/api/arboriculture/ITreeMutation")) {
								if (((MethodInsnNode) n).name.equals("getChance")) {
									((MethodInsnNode) n).desc = "(Lnet/minecraft/world/World;IIILforestry/api/arboriculture/IAlleleTreeSpecies;Lforestry/api/arboriculture/IAlleleTreeSpecies;Lforestry/api/arboriculture/ITreeGenome;Lforestry/api/arboriculture/ITreeGenome;)F";
									break;
								}
							}
						}
					}
				}
			} else if (method.name.equals("onSyncBreedingTracker")) {
				ArrayList<AbstractInsnNode> flatten = new ArrayList<>();
				boolean collecting = false;
				for (@SuppressWarnings("deprecation") AbstractInsnNode n = method.instructions.getFirst();n != null;n = n.getNext()) {
					if (n.getType() == AbstractInsnNode.LINE && ((LineNumberNode) n).line == 124) {
						collecting = true;
					} else if (n.getType() == AbstractInsnNode.LINE && ((LineNumberNode) n).line == 126) break;
					if (collecting) flatten.add(n);
				}
				if (flatten.size() > 0) {
					LineNumberNode start = (LineNumberNode) flatten.get(0);
					flatten.remove(0);
					for (AbstractInsnNode n : flatten) method.instructions.remove(n);
					InsnList l = new InsnList();
					l.add(new VarInsnNode(Opcodes.ALOAD,5));
					l.add(new MethodInsnNode(Opcodes.INVOKESTATIC,"chocohead/patcher/binniecore/FakeWorld","getWoodLog","(Lforestry/api/arboriculture/ITreeGenome;)Lnet/minecraft/item/ItemStack;",false));
					l.add(new VarInsnNode(Opcodes.ASTORE,6));
					l.add(new VarInsnNode(Opcodes.ALOAD,6));
					LabelNode end = new LabelNode();
					l.add(new JumpInsnNode(Opcodes.IFNULL,end));
					l.add(new VarInsnNode(Opcodes.ALOAD,0));
					l.add(new FieldInsnNode(Opcodes.GETFIELD,"binnie/core/genetics/TreeBreedingSystem","discoveredWoods","Lbinnie/core/util/UniqueItemStackSet;"));
					l.add(new VarInsnNode(Opcodes.ALOAD,6));
					l.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL,"binnie/core/util/UniqueItemStackSet","add","(Lnet/minecraft/item/ItemStack;)Z",false));
					l.add(new InsnNode(Opcodes.POP));
					l.add(end);
					method.instructions.insert(start,l);
					method.instructions.remove(start);
				}
			}
		}
		// The two generated methods are written straight to the writer before node.accept replays
		// the class, so they come ahead of the retained methods in the output.
		ClassWriter writer = new ClassWriter(0);
		// Builds getTreesThatHaveWood(fruit, nei, world, player). It takes all species when nei is
		// true and the player's discovered species otherwise, then builds each species' template
		// genome and asks FakeWorld for its wood. It returns the species whose wood is item-equal
		// to fruit.
		MethodVisitor method = writer.visitMethod(Opcodes.ACC_PUBLIC,"getTreesThatHaveWood","(Lnet/minecraft/item/ItemStack;ZLnet/minecraft/world/World;Lcom/mojang/authlib/GameProfile;)Ljava/util/Collection;","(Lnet/minecraft/item/ItemStack;ZLnet/minecraft/world/World;Lcom/mojang/authlib/GameProfile;)Ljava/util/Collection<Lforestry/api/genetics/IAlleleSpecies;>;",null);
		method.visitCode();
		Label start = new Label();
		method.visitLabel(start);
		// ILOAD of the boolean followed by IFEQ: false (0) jumps to the discovered-species branch,
		// and true falls through to getAllSpecies.
		method.visitVarInsn(Opcodes.ILOAD,2);
		Label onlyDiscovered = new Label();
		method.visitJumpInsn(Opcodes.IFEQ,onlyDiscovered);
		method.visitVarInsn(Opcodes.ALOAD,0);
		method.visitMethodInsn(Opcodes.INVOKESPECIAL,"binnie/core/genetics/TreeBreedingSystem","getAllSpecies","()Ljava/util/Collection;",false);
		Label speciesChosen = new Label();
		method.visitJumpInsn(Opcodes.GOTO,speciesChosen);
		method.visitLabel(onlyDiscovered);
		method.visitFrame(Opcodes.F_SAME,0,null,0,null);
		method.visitVarInsn(Opcodes.ALOAD,0);
		method.visitVarInsn(Opcodes.ALOAD,3);
		method.visitVarInsn(Opcodes.ALOAD,4);
		method.visitMethodInsn(Opcodes.INVOKESPECIAL,"binnie/core/genetics/TreeBreedingSystem","getDiscoveredSpecies","(Lnet/minecraft/world/World;Lcom/mojang/authlib/GameProfile;)Ljava/util/Collection;",false);
		method.visitLabel(speciesChosen);
		// Both branches arrive here with exactly one Collection on the stack, which this SAME1
		// frame records before the value is stored in slot 5.
		method.visitFrame(Opcodes.F_SAME1,0,null,1,new Object[] {"java/util/Collection"});
		method.visitVarInsn(Opcodes.ASTORE,5);
		Label setDeclare = new Label();
		method.visitLabel(setDeclare);
		method.visitTypeInsn(Opcodes.NEW,"java/util/ArrayList");
		method.visitInsn(Opcodes.DUP);
		method.visitMethodInsn(Opcodes.INVOKESPECIAL,"java/util/ArrayList","<init>","()V",false);
		method.visitVarInsn(Opcodes.ASTORE,6);
		Label foundDec = new Label();
		method.visitLabel(foundDec);
		method.visitVarInsn(Opcodes.ALOAD,5);
		method.visitMethodInsn(Opcodes.INVOKEINTERFACE,"java/util/Collection","iterator","()Ljava/util/Iterator;",true);
		// Slot 8 holds the iterator and slot 7 the current species. The code first jumps to the
		// hasNext test at endFor, so an empty collection returns an empty list.
		method.visitVarInsn(Opcodes.ASTORE,8);
		Label endFor = new Label();
		method.visitJumpInsn(Opcodes.GOTO,endFor);
		Label startFor = new Label();
		method.visitLabel(startFor);
		// Slot 7 is TOP in this frame because the first entry into startFor comes from endFor,
		// before any species has been stored. Slot 9 is left out for the same reason.
		method.visitFrame(Opcodes.F_FULL,9,new Object[] {"binnie/core/genetics/TreeBreedingSystem","net/minecraft/item/ItemStack",Opcodes.INTEGER,"net/minecraft/world/World","com/mojang/authlib/GameProfile","java/util/Collection","java/util/List",Opcodes.TOP,"java/util/Iterator"},0,new Object[] {});
		method.visitVarInsn(Opcodes.ALOAD,8);
		method.visitMethodInsn(Opcodes.INVOKEINTERFACE,"java/util/Iterator","next","()Ljava/lang/Object;",true);
		method.visitTypeInsn(Opcodes.CHECKCAST,"forestry/api/genetics/IAlleleSpecies");
		method.visitVarInsn(Opcodes.ASTORE,7);
		Label specDec = new Label();
		method.visitLabel(specDec);
		method.visitVarInsn(Opcodes.ALOAD,0);
		// getSpeciesRoot is loaded twice because templateAsGenome needs the root as a receiver
		// underneath getTemplate's own receiver and argument. At the deepest point the stack holds
		// root, root and the UID string, which gives the declared maximum of 3.
		method.visitMethodInsn(Opcodes.INVOKESPECIAL,"binnie/core/genetics/TreeBreedingSystem","getSpeciesRoot","()Lforestry/api/genetics/ISpeciesRoot;",false);
		method.visitVarInsn(Opcodes.ALOAD,0);
		method.visitMethodInsn(Opcodes.INVOKESPECIAL,"binnie/core/genetics/TreeBreedingSystem","getSpeciesRoot","()Lforestry/api/genetics/ISpeciesRoot;",false);
		method.visitVarInsn(Opcodes.ALOAD,7);
		method.visitMethodInsn(Opcodes.INVOKEINTERFACE,"forestry/api/genetics/IAlleleSpecies","getUID","()Ljava/lang/String;",true);
		method.visitMethodInsn(Opcodes.INVOKEINTERFACE,"forestry/api/genetics/ISpeciesRoot","getTemplate","(Ljava/lang/String;)[Lforestry/api/genetics/IAllele;",true);
		method.visitMethodInsn(Opcodes.INVOKEINTERFACE,"forestry/api/genetics/ISpeciesRoot","templateAsGenome","([Lforestry/api/genetics/IAllele;)Lforestry/api/genetics/IGenome;",true);
		method.visitTypeInsn(Opcodes.CHECKCAST,"forestry/api/arboriculture/ITreeGenome");
		method.visitMethodInsn(Opcodes.INVOKESTATIC,"chocohead/patcher/binniecore/FakeWorld","getWoodLog","(Lforestry/api/arboriculture/ITreeGenome;)Lnet/minecraft/item/ItemStack;",false);
		method.visitVarInsn(Opcodes.ASTORE,9);
		Label woodDec = new Label();
		method.visitLabel(woodDec);
		method.visitVarInsn(Opcodes.ALOAD,9);
		// A species with no wood, or whose wood is not item-equal to fruit, goes straight to the
		// hasNext test. The wood is the receiver here, so a null fruit reaches isItemEqual only as
		// an argument.
		method.visitJumpInsn(Opcodes.IFNULL,endFor);
		method.visitVarInsn(Opcodes.ALOAD,9);
		method.visitVarInsn(Opcodes.ALOAD,1);
		method.visitMethodInsn(Opcodes.INVOKEVIRTUAL,"net/minecraft/item/ItemStack",PatcherPlugin.obfuscated ? "func_77969_a" : "isItemEqual","(Lnet/minecraft/item/ItemStack;)Z",false);
		method.visitJumpInsn(Opcodes.IFEQ,endFor);
		method.visitVarInsn(Opcodes.ALOAD,6);
		method.visitVarInsn(Opcodes.ALOAD,7);
		method.visitMethodInsn(Opcodes.INVOKEINTERFACE,"java/util/List","add","(Ljava/lang/Object;)Z",true);
		method.visitInsn(Opcodes.POP);
		method.visitLabel(endFor);
		method.visitFrame(Opcodes.F_SAME,0,null,0,null);
		method.visitVarInsn(Opcodes.ALOAD,8);
		method.visitMethodInsn(Opcodes.INVOKEINTERFACE,"java/util/Iterator","hasNext","()Z",true);
		method.visitJumpInsn(Opcodes.IFNE,startFor);
		method.visitVarInsn(Opcodes.ALOAD,6);
		method.visitInsn(Opcodes.ARETURN);
		Label end = new Label();
		method.visitLabel(end);
		method.visitLocalVariable("this","Lbinnie/core/genetics/TreeBreedingSystem;",null,start,end,0);
		method.visitLocalVariable("fruit","Lnet/minecraft/item/ItemStack;",null,start,end,1);
		method.visitLocalVariable("nei","Z",null,start,end,2);
		method.visitLocalVariable("world","Lnet/minecraft/world/World;",null,start,end,3);
		method.visitLocalVariable("player","Lcom/mojang/authlib/GameProfile;",null,start,end,4);
		method.visitLocalVariable("set","Ljava/util/Collection;","Ljava/util/Collection<Lforestry/api/genetics/IAlleleSpecies;>;",setDeclare,end,5);
		method.visitLocalVariable("found","Ljava/util/List;","Ljava/util/List<Lforestry/api/genetics/IAlleleSpecies;>;",foundDec,end,6);
		method.visitLocalVariable("species","Lforestry/api/genetics/IAlleleSpecies;",null,specDec,endFor,7);
		method.visitLocalVariable("wood","Lnet/minecraft/item/ItemStack;",null,woodDec,endFor,9);
		// Locals occupy slots 0 to 9, giving 10, and the stack peaks at 3 as traced above.
		method.visitMaxs(3,10);
		method.visitEnd();
		// Builds getTreesThatMakePlanks with the same species loop. Instead of comparing fruit
		// with the wood itself, it compares fruit with the Lumbermill plank product of each
		// species' wood.
		method = writer.visitMethod(Opcodes.ACC_PUBLIC,"getTreesThatMakePlanks","(Lnet/minecraft/item/ItemStack;ZLnet/minecraft/world/World;Lcom/mojang/authlib/GameProfile;)Ljava/util/Collection;","(Lnet/minecraft/item/ItemStack;ZLnet/minecraft/world/World;Lcom/mojang/authlib/GameProfile;)Ljava/util/Collection<Lforestry/api/genetics/IAlleleSpecies;>;",null);
		method.visitCode();
		start = new Label();
		method.visitLabel(start);
		// In this method fruit is the receiver of isItemEqual, so a null fruit returns a fresh
		// empty ArrayList before any species is examined.
		method.visitVarInsn(Opcodes.ALOAD,1);
		Label fruitCheck = new Label();
		method.visitJumpInsn(Opcodes.IFNONNULL,fruitCheck);
		method.visitTypeInsn(Opcodes.NEW,"java/util/ArrayList");
		method.visitInsn(Opcodes.DUP);
		method.visitMethodInsn(Opcodes.INVOKESPECIAL,"java/util/ArrayList","<init>","()V",false);
		method.visitInsn(Opcodes.ARETURN);
		method.visitLabel(fruitCheck);
		method.visitFrame(Opcodes.F_SAME,0,null,0,null);
		method.visitVarInsn(Opcodes.ILOAD,2);
		onlyDiscovered = new Label();
		method.visitJumpInsn(Opcodes.IFEQ,onlyDiscovered);
		method.visitVarInsn(Opcodes.ALOAD,0);
		method.visitMethodInsn(Opcodes.INVOKESPECIAL,"binnie/core/genetics/TreeBreedingSystem","getAllSpecies","()Ljava/util/Collection;",false);
		speciesChosen = new Label();
		method.visitJumpInsn(Opcodes.GOTO,speciesChosen);
		method.visitLabel(onlyDiscovered);
		method.visitFrame(Opcodes.F_SAME,0,null,0,null);
		method.visitVarInsn(Opcodes.ALOAD,0);
		method.visitVarInsn(Opcodes.ALOAD,3);
		method.visitVarInsn(Opcodes.ALOAD,4);
		method.visitMethodInsn(Opcodes.INVOKESPECIAL,"binnie/core/genetics/TreeBreedingSystem","getDiscoveredSpecies","(Lnet/minecraft/world/World;Lcom/mojang/authlib/GameProfile;)Ljava/util/Collection;",false);
		method.visitLabel(speciesChosen);
		method.visitFrame(Opcodes.F_SAME1,0,null,1,new Object[] {"java/util/Collection"});
		method.visitVarInsn(Opcodes.ASTORE,5);
		setDeclare = new Label();
		method.visitLabel(setDeclare);
		method.visitTypeInsn(Opcodes.NEW,"java/util/ArrayList");
		method.visitInsn(Opcodes.DUP);
		method.visitMethodInsn(Opcodes.INVOKESPECIAL,"java/util/ArrayList","<init>","()V",false);
		method.visitVarInsn(Opcodes.ASTORE,6);
		foundDec = new Label();
		method.visitLabel(foundDec);
		method.visitVarInsn(Opcodes.ALOAD,5);
		method.visitMethodInsn(Opcodes.INVOKEINTERFACE,"java/util/Collection","iterator","()Ljava/util/Iterator;",true);
		method.visitVarInsn(Opcodes.ASTORE,8);
		endFor = new Label();
		method.visitJumpInsn(Opcodes.GOTO,endFor);
		startFor = new Label();
		method.visitLabel(startFor);
		method.visitFrame(Opcodes.F_FULL,9,new Object[] {"binnie/core/genetics/TreeBreedingSystem","net/minecraft/item/ItemStack",Opcodes.INTEGER,"net/minecraft/world/World","com/mojang/authlib/GameProfile","java/util/Collection","java/util/List",Opcodes.TOP,"java/util/Iterator"},0,new Object[] {});
		method.visitVarInsn(Opcodes.ALOAD,8);
		method.visitMethodInsn(Opcodes.INVOKEINTERFACE,"java/util/Iterator","next","()Ljava/lang/Object;",true);
		method.visitTypeInsn(Opcodes.CHECKCAST,"forestry/api/genetics/IAlleleSpecies");
		method.visitVarInsn(Opcodes.ASTORE,7);
		specDec = new Label();
		method.visitLabel(specDec);
		method.visitVarInsn(Opcodes.ALOAD,0);
		method.visitMethodInsn(Opcodes.INVOKESPECIAL,"binnie/core/genetics/TreeBreedingSystem","getSpeciesRoot","()Lforestry/api/genetics/ISpeciesRoot;",false);
		method.visitVarInsn(Opcodes.ALOAD,0);
		method.visitMethodInsn(Opcodes.INVOKESPECIAL,"binnie/core/genetics/TreeBreedingSystem","getSpeciesRoot","()Lforestry/api/genetics/ISpeciesRoot;",false);
		method.visitVarInsn(Opcodes.ALOAD,7);
		method.visitMethodInsn(Opcodes.INVOKEINTERFACE,"forestry/api/genetics/IAlleleSpecies","getUID","()Ljava/lang/String;",true);
		method.visitMethodInsn(Opcodes.INVOKEINTERFACE,"forestry/api/genetics/ISpeciesRoot","getTemplate","(Ljava/lang/String;)[Lforestry/api/genetics/IAllele;",true);
		method.visitMethodInsn(Opcodes.INVOKEINTERFACE,"forestry/api/genetics/ISpeciesRoot","templateAsGenome","([Lforestry/api/genetics/IAllele;)Lforestry/api/genetics/IGenome;",true);
		method.visitTypeInsn(Opcodes.CHECKCAST,"forestry/api/arboriculture/ITreeGenome");
		method.visitMethodInsn(Opcodes.INVOKESTATIC,"chocohead/patcher/binniecore/FakeWorld","getWoodLog","(Lforestry/api/arboriculture/ITreeGenome;)Lnet/minecraft/item/ItemStack;",false);
		method.visitVarInsn(Opcodes.ASTORE,9);
		woodDec = new Label();
		method.visitLabel(woodDec);
		method.visitVarInsn(Opcodes.ALOAD,9);
		// getPlankProduct is called twice per species, once for the null check and once for the
		// comparison, so no extra local beyond slot 9 is needed.
		method.visitMethodInsn(Opcodes.INVOKESTATIC,"binnie/extratrees/machines/Lumbermill","getPlankProduct","(Lnet/minecraft/item/ItemStack;)Lnet/minecraft/item/ItemStack;",false);
		method.visitJumpInsn(Opcodes.IFNULL,endFor);
		method.visitVarInsn(Opcodes.ALOAD,1);
		method.visitVarInsn(Opcodes.ALOAD,9);
		method.visitMethodInsn(Opcodes.INVOKESTATIC,"binnie/extratrees/machines/Lumbermill","getPlankProduct","(Lnet/minecraft/item/ItemStack;)Lnet/minecraft/item/ItemStack;",false);
		// Calls fruit.isItemEqual(plank). For example, with three species of which only one yields
		// planks item-equal to fruit, the returned list holds just that species.
		method.visitMethodInsn(Opcodes.INVOKEVIRTUAL,"net/minecraft/item/ItemStack",PatcherPlugin.obfuscated ? "func_77969_a" : "isItemEqual","(Lnet/minecraft/item/ItemStack;)Z",false);
		method.visitJumpInsn(Opcodes.IFEQ,endFor);
		method.visitVarInsn(Opcodes.ALOAD,6);
		method.visitVarInsn(Opcodes.ALOAD,7);
		method.visitMethodInsn(Opcodes.INVOKEINTERFACE,"java/util/List","add","(Ljava/lang/Object;)Z",true);
		method.visitInsn(Opcodes.POP);
		method.visitLabel(endFor);
		method.visitFrame(Opcodes.F_SAME,0,null,0,null);
		method.visitVarInsn(Opcodes.ALOAD,8);
		method.visitMethodInsn(Opcodes.INVOKEINTERFACE,"java/util/Iterator","hasNext","()Z",true);
		method.visitJumpInsn(Opcodes.IFNE,startFor);
		method.visitVarInsn(Opcodes.ALOAD,6);
		method.visitInsn(Opcodes.ARETURN);
		end = new Label();
		method.visitLabel(end);
		method.visitLocalVariable("this","Lbinnie/core/genetics/TreeBreedingSystem;",null,start,end,0);
		method.visitLocalVariable("fruit","Lnet/minecraft/item/ItemStack;",null,start,end,1);
		method.visitLocalVariable("nei","Z",null,start,end,2);
		method.visitLocalVariable("world","Lnet/minecraft/world/World;",null,start,end,3);
		method.visitLocalVariable("player","Lcom/mojang/authlib/GameProfile;",null,start,end,4);
		method.visitLocalVariable("set","Ljava/util/Collection;","Ljava/util/Collection<Lforestry/api/genetics/IAlleleSpecies;>;",setDeclare,end,5);
		method.visitLocalVariable("found","Ljava/util/List;","Ljava/util/List<Lforestry/api/genetics/IAlleleSpecies;>;",foundDec,end,6);
		method.visitLocalVariable("species","Lforestry/api/genetics/IAlleleSpecies;",null,specDec,endFor,7);
		method.visitLocalVariable("wood","Lnet/minecraft/item/ItemStack;",null,woodDec,endFor,9);
		method.visitMaxs(3,10);
		method.visitEnd();
		node.accept(writer);
		return writer.toByteArray();
	}

	/**
	 * Adds getCoordinates and getBeeModifiers to VirtualHousing and leaves its existing members
	 * untouched. No methods are dropped here, so the class must not already declare either one.
	 * Success is logged unconditionally.
	 */
	private byte[] patchVirtualHousing(byte[] basicClass) {
		ClassNode node = new ClassNode();
		new ClassReader(basicClass).accept(node,0);
		ClassWriter writer = new ClassWriter(0);
		MethodVisitor method = writer.visitMethod(Opcodes.ACC_PUBLIC,"getCoordinates","()Lnet/minecraft/util/ChunkCoordinates;",null,null);
		method.visitCode();
		Label start = new Label();
		method.visitLabel(start);
		method.visitVarInsn(Opcodes.ALOAD,0);
		// Returns the coordinates of the player stored in the housing's player field, so the
		// housing reports that player's position.
		method.visitFieldInsn(Opcodes.GETFIELD,"binnie/core/genetics/VirtualHousing","player","Lnet/minecraft/entity/player/EntityPlayer;");
		method.visitMethodInsn(Opcodes.INVOKEVIRTUAL,"net/minecraft/entity/player/EntityPlayer",PatcherPlugin.obfuscated ? "func_82114_b" : "getPlayerCoordinates","()Lnet/minecraft/util/ChunkCoordinates;",false);
		method.visitInsn(Opcodes.ARETURN);
		Label end = new Label();
		method.visitLabel(end);
		method.visitLocalVariable("this","Lbinnie/core/genetics/VirtualHousing;",null,start,end,0);
		// Only one reference is ever on the stack and only this is in the locals, which gives
		// maxima of 1 and 1.
		method.visitMaxs(1,1);
		method.visitEnd();
		method = writer.visitMethod(Opcodes.ACC_PUBLIC,"getBeeModifiers","()Ljava/lang/Iterable;","()Ljava/lang/Iterable<Lforestry/api/apiculture/IBeeModifier;>;",null);
		method.visitCode();
		start = new Label();
		method.visitLabel(start);
		// Each call returns a new empty list, so the housing exposes no bee modifiers. NEW
		// followed by DUP needs a stack depth of 2.
		method.visitTypeInsn(Opcodes.NEW,"java/util/ArrayList");
		method.visitInsn(Opcodes.DUP);
		method.visitMethodInsn(Opcodes.INVOKESPECIAL,"java/util/ArrayList","<init>","()V",false);
		method.visitInsn(Opcodes.ARETURN);
		end = new Label();
		method.visitLabel(end);
		method.visitLocalVariable("this","Lbinnie/core/genetics/VirtualHousing;",null,start,end,0);
		method.visitMaxs(2,1);
		method.visitEnd();
		// node.accept supplies the class header and every original member after the two new
		// methods.
		node.accept(writer);
		Patcher.logger.info("Suceeded in transforming binnie.core.genetics.VirtualHousing");
		return writer.toByteArray();
	}
}
