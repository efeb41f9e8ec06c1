/*
 * Rewrites the bytecode of a fixed set of named classes as they load, using ASM. `transform`
 * dispatches on the transformed class name, and every other class passes through with its bytes
 * unchanged. Each patch method first reads the class into a `ClassNode`. It then drops and
 * re-emits whole methods, or edits instruction lists in place, and writes the result with a
 * `ClassWriter` built with flags 0. Because of flags 0, each hand-built method has to declare its
 * own stack and local sizes and its stack map frames. Many edits find their spot by matching
 * owners, names, descriptors, source line numbers, operand values or fixed offsets from a found
 * instruction, so they depend on the exact shape of the loaded class.
 */
package chocohead.patcher.extratrees;

import chocohead.patcher.PatcherPlugin.Patcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.IntInsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.LineNumberNode;
import org.objectweb.asm.tree.LocalVariableNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Holds no fields, so each `transform` call works only on the bytes it is given.
 */
public final class Root implements IClassTransformer {
	/**
	 * Each branch compares the full dotted name, so a class matches at most one patch. The
	 * `PageSpeciesTreeGenome` branch also evaluates the chained static-instance lookup, but only
	 * after the name matches, because `&&` short-circuits. The chain dereferences `field_71441_e`,
	 * which must therefore be non-null at that moment.
	 */
	@Override
	public byte[] transform(String name, String transformedName, byte[] basicClass) {
		if (transformedName.equals("binnie.extratrees.block.PlankType$ForestryPlanks")) return fixPlankGetting(basicClass);
		else if (transformedName.equals("binnie.extratrees.genetics.ExtraTreeSpecies")) return patchTreeSpecies(basicClass);
		else if (transformedName.equals("binnie.extratrees.genetics.ExtraTreeFruitGene")) return patchFruitGene(basicClass);
		else if (transformedName.equals("binnie.extratrees.genetics.ExtraTreeMutation")) return patchTreeMutation(basicClass);
		else if (transformedName.equals("binnie.craftgui.extratrees.dictionary.PageSpeciesTreeGenome") && Minecraft.func_71410_x().field_71441_e.field_72995_K) return patchTreeSpeciesPage(basicClass);
		else if (transformedName.equals("binnie.extratrees.machines.MachineRendererForestry")) return patchMachineRenderer(basicClass);
		else if (transformedName.equals("binnie.extratrees.machines.Lumbermill")) return patchLumbermill(basicClass);
		else if (transformedName.equals("binnie.craftgui.extratrees.dictionary.PagePlanksOverview")) return patchPlankPage(basicClass);
		else if (transformedName.equals("binnie.extratrees.item.ModuleItems")) return hushForge(basicClass);
		else if (transformedName.equals("binnie.extratrees.block.ModuleBlocks")) return hushForestry(basicClass);
		else if (transformedName.equals("binnie.extratrees.block.ILogType$ForestryLog")) return fixLogGetting(basicClass);
		else return basicClass;
	}

	/**
	 * Swaps the bodies of `getStack` and `getFence` for freshly emitted ones built from Forestry's
	 * own items.
	 */
	private byte[] fixPlankGetting(byte[] basicClass) {
		// Returning null from `visitMethod` leaves the method out of the node, so the originals of
		// these two never reach the writer.
		ClassNode node = new ClassNode(Opcodes.ASM5) {
			@Override
			public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
				if (name.equals("getStack") || name.equals("getFence")) return null;
				else return super.visitMethod(access, name, desc, signature, exceptions);
			}
		};
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);
		// Flags 0 means nothing is computed, which is why each emitted method ends with explicit
		// `visitMaxs` values.
		ClassWriter writer = new ClassWriter(0);
		{
			// Builds `new ItemStack(Mods.Forestry.item("planks"), 1, this.ordinal())`. For
			// example, the constant with ordinal 2 yields a one-item stack with damage 2.
			MethodVisitor method = writer.visitMethod(Opcodes.ACC_PUBLIC, "getStack", "()Lnet/minecraft/item/ItemStack;", null, null);
			method.visitCode();
			Label start = new Label();
			method.visitLabel(start);
			method.visitTypeInsn(Opcodes.NEW, "net/minecraft/item/ItemStack");
			method.visitInsn(Opcodes.DUP);
			method.visitFieldInsn(Opcodes.GETSTATIC, "binnie/core/Mods", "Forestry", "Lbinnie/core/Mods$Mod;");
			method.visitLdcInsn("planks");
			method.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "binnie/core/Mods$Mod", "item", "(Ljava/lang/String;)Lnet/minecraft/item/Item;", false);
			method.visitInsn(Opcodes.ICONST_1);
			method.visitVarInsn(Opcodes.ALOAD, 0);
			method.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "binnie/extratrees/block/PlankType$ForestryPlanks", "ordinal", "()I", false);
			method.visitMethodInsn(Opcodes.INVOKESPECIAL, "net/minecraft/item/ItemStack", "<init>", "(Lnet/minecraft/item/Item;II)V", false);
			method.visitInsn(Opcodes.ARETURN);
			Label end = new Label();
			method.visitLabel(end);
			method.visitLocalVariable("this", "Lbinnie/extratrees/block/PlankType$ForestryPlanks;", null, start, end, 0);
			// Stack peaks at 5 (new, dup, Item, count, damage). The only local is `this`.
			method.visitMaxs(5, 1);
			method.visitEnd();
		} {
			// Same construction as `getStack`, but with the item named "fences", so the damage
			// value again follows the constant's ordinal.
			MethodVisitor method = writer.visitMethod(Opcodes.ACC_PUBLIC, "getFence", "()Lnet/minecraft/item/ItemStack;", null, null);
			method.visitCode();
			Label start = new Label();
			method.visitLabel(start);
			method.visitTypeInsn(Opcodes.NEW, "net/minecraft/item/ItemStack");
			method.visitInsn(Opcodes.DUP);
			method.visitFieldInsn(Opcodes.GETSTATIC, "binnie/core/Mods", "Forestry", "Lbinnie/core/Mods$Mod;");
			method.visitLdcInsn("fences");
			method.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "binnie/core/Mods$Mod", "item", "(Ljava/lang/String;)Lnet/minecraft/item/Item;", false);
			method.visitInsn(Opcodes.ICONST_1);
			method.visitVarInsn(Opcodes.ALOAD, 0);
			method.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "binnie/extratrees/block/PlankType$ForestryPlanks", "ordinal", "()I", false);
			method.visitMethodInsn(Opcodes.INVOKESPECIAL, "net/minecraft/item/ItemStack", "<init>", "(Lnet/minecraft/item/Item;II)V", false);
			method.visitInsn(Opcodes.ARETURN);
			Label end = new Label();
			method.visitLabel(end);
			method.visitLocalVariable("this", "Lbinnie/extratrees/block/PlankType$ForestryPlanks;", null, start, end, 0);
			method.visitMaxs(5, 1);
			method.visitEnd();
		}
		// Replays the kept fields and methods into the writer, next to the two methods emitted
		// above.
		node.accept(writer);
		Patcher.logger.info("Suceeded in transforming binnie.extratrees.block.PlankType$ForestryPlanks");
		return writer.toByteArray();
	}

	/**
	 * Drops `getGenerator` and `getGermlingIcon` and re-adds them. It also patches `init`,
	 * `getGeneticAdvancement`, `<init>` and `registerIcons` in place, and adds two fields plus
	 * leaf methods that the two added interfaces call.
	 */
	private byte[] patchTreeSpecies(byte[] basicClass) {
		ClassNode node = new ClassNode(Opcodes.ASM5) {
			@Override
			public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
				if (name.equals("getGenerator") || name.equals("getGermlingIcon")) return null;
				else return super.visitMethod(access, name, desc, signature, exceptions);
			}
		};
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);
		// The methods emitted below provide `getLeafColour`, `getLeafIcon` and `getGermlingIcon`
		// for these interfaces.
		node.interfaces.add("forestry/api/arboriculture/ILeafIconProvider");
		node.interfaces.add("forestry/api/arboriculture/IGermlingIconProvider");
		for (MethodNode method : node.methods) {
			// Collects every interface call of `getGeneratorClasses()`. The rewrite below runs
			// only when exactly two are found.
			if (method.name.equals("init")) {
				List<MethodInsnNode> fix = new ArrayList<>();
				for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
					if (n.getType() == AbstractInsnNode.METHOD_INSN) {
						if (((MethodInsnNode) n).itf && ((MethodInsnNode) n).name.equals("getGeneratorClasses") && ((MethodInsnNode) n).desc.equals("()[Ljava/lang/Class;")) {
							fix.add((MethodInsnNode) n);
						}
					}
				}
				if (fix.size() > 0) {
					if (fix.size() == 2) {
						for (MethodInsnNode n : fix) {
							method.instructions.remove(n.getNext());//Throw away the constant push
							{
								method.instructions.remove(n.getNext());//Throw away the var set
								method.instructions.remove(n.getPrevious());//Throw away the var get
								// After the three removals, the seventh node before the call must
								// be the `LDC` of the species name. Any other layout throws a
								// `ClassCastException` here.
								LdcInsnNode name = (LdcInsnNode) n.getPrevious().getPrevious().getPrevious().getPrevious().getPrevious().getPrevious().getPrevious();
								// Only "forestry.treePlum" selects the plum generator class, and
								// every other name gets the lemon one.
								if (name.cst.equals("forestry.treePlum")) {
									method.instructions.set(n, new LdcInsnNode(Type.getType("Lforestry/arboriculture/worldgen/WorldGenPlum;")));//Replace the getting with the real plum generator
								} else {
									method.instructions.set(n, new LdcInsnNode(Type.getType("Lforestry/arboriculture/worldgen/WorldGenLemon;")));//Replace the getting with the real lemon generator
								}
							}
						}
						Patcher.logger.info("Suceeded in transforming binnie.extratrees.genetics.ExtraTreeSpecies");
					} else {
						// A count other than 0 or 2 leaves `init` untouched and prints the
						// collected list.
						System.out.println("Drat, we've been careless. Length was " + fix);
					}
				} else Patcher.logger.warn("Error in transforming binnie.extratrees.genetics.ExtraTreeSpecies");
			} else if (method.name.equals("getGeneticAdvancement")) {
				List<MethodInsnNode> fix = new ArrayList<>();
				for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
					if (n.getType() == AbstractInsnNode.METHOD_INSN) {
						if (((MethodInsnNode) n).itf && (((MethodInsnNode) n).name.equals("getAllele0") || ((MethodInsnNode) n).name.equals("getAllele1")) && ((MethodInsnNode) n).desc.equals("()Lforestry/api/genetics/IAllele;")) {
							fix.add((MethodInsnNode) n);
						}
					}
				}
				if (fix.size() > 0) {
					for (MethodInsnNode n : fix) {
						n.desc = "()Lforestry/api/genetics/IAlleleSpecies;";
					}
				}
				// Leaves the method loop here, so methods that come after `getGeneticAdvancement`
				// in the class are not visited.
				break;
			} else if (method.name.equals("<init>")) {
				for (AbstractInsnNode n = method.instructions.getLast(); n != null; n = n.getPrevious()) {
					if (n.getType() == AbstractInsnNode.INSN && n.getOpcode() == Opcodes.RETURN) {
						InsnList l = new InsnList();
						l.add(new VarInsnNode(Opcodes.ALOAD, 0));
						l.add(new VarInsnNode(Opcodes.ILOAD, 6));
						l.add(new FieldInsnNode(Opcodes.PUTFIELD, "binnie/extratrees/genetics/ExtraTreeSpecies", "polColour", "I"));
						method.instructions.insertBefore(n, l);
					}
				}
			} else if (method.name.equals("registerIcons")) {
				// Allocates a two-element `pollenIcons` array and fills indexes 0 and 1 by
				// registering "germlings/pollen.0" and ".1" through the icon register in local 1.
				InsnList l = new InsnList();
				l.add(new VarInsnNode(Opcodes.ALOAD, 0));
				l.add(new InsnNode(Opcodes.ICONST_2));
				l.add(new TypeInsnNode(Opcodes.ANEWARRAY, "net/minecraft/util/IIcon"));
				l.add(new FieldInsnNode(Opcodes.PUTFIELD, "binnie/extratrees/genetics/ExtraTreeSpecies", "pollenIcons", "[Lnet/minecraft/util/IIcon;"));
				{
					l.add(new VarInsnNode(Opcodes.ALOAD, 0));
					l.add(new FieldInsnNode(Opcodes.GETFIELD, "binnie/extratrees/genetics/ExtraTreeSpecies", "pollenIcons", "[Lnet/minecraft/util/IIcon;"));
					l.add(new InsnNode(Opcodes.ICONST_0));
					l.add(new VarInsnNode(Opcodes.ALOAD, 1));
					l.add(new LdcInsnNode("germlings/pollen.0"));
					l.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "forestry/core/render/TextureManager", "registerTex", "(Lnet/minecraft/client/renderer/texture/IIconRegister;Ljava/lang/String;)Lnet/minecraft/util/IIcon;", false));
					l.add(new InsnNode(Opcodes.AASTORE));
				} {
					l.add(new VarInsnNode(Opcodes.ALOAD, 0));
					l.add(new FieldInsnNode(Opcodes.GETFIELD, "binnie/extratrees/genetics/ExtraTreeSpecies", "pollenIcons", "[Lnet/minecraft/util/IIcon;"));
					l.add(new InsnNode(Opcodes.ICONST_1));
					l.add(new VarInsnNode(Opcodes.ALOAD, 1));
					l.add(new LdcInsnNode("germlings/pollen.1"));
					l.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "forestry/core/render/TextureManager", "registerTex", "(Lnet/minecraft/client/renderer/texture/IIconRegister;Ljava/lang/String;)Lnet/minecraft/util/IIcon;", false));
					l.add(new InsnNode(Opcodes.AASTORE));
				}
				// Inserts after the second instruction of the method, so the array exists before
				// any original code runs.
				method.instructions.insert(method.instructions.getFirst().getNext(), l);
			}
		}
		{//Add the fields and methods the species needs
			ClassWriter writer = new ClassWriter(0);
			{//Serve the colour up to render with
				// Written only by the `<init>` patch above, and read by `getLeafIcon` as the
				// second colour.
				FieldVisitor field = writer.visitField(Opcodes.ACC_PRIVATE, "polColour", "I", null, null);
				field.visitEnd();
			} {//Serve the icons up to render with as well
				// Runtime-visible `@SideOnly(CLIENT)`, matching `getGermlingIcon`, which is the
				// only reader.
				FieldVisitor field = writer.visitField(Opcodes.ACC_PRIVATE, "pollenIcons", "[Lnet/minecraft/util/IIcon;", null, null);
				{
					AnnotationVisitor annotation = field.visitAnnotation("Lcpw/mods/fml/relauncher/SideOnly;", true);
					annotation.visitEnum("value", "Lcpw/mods/fml/relauncher/Side;", "CLIENT");
					annotation.visitEnd();
				}
			} {
				// Wraps the species' `gen` class in a new `GeneratorPatcher` on each call.
				MethodVisitor method = writer.visitMethod(Opcodes.ACC_PUBLIC, "getGenerator", "()Lforestry/api/arboriculture/ITreeGenerator;", null, null);
				method.visitCode();
				Label start = new Label();
				method.visitLabel(start);
				method.visitTypeInsn(Opcodes.NEW, "chocohead/patcher/extratrees/GeneratorPatcher");
				method.visitInsn(Opcodes.DUP);
				method.visitVarInsn(Opcodes.ALOAD, 0);
				method.visitFieldInsn(Opcodes.GETFIELD, "binnie/extratrees/genetics/ExtraTreeSpecies", "gen", "Ljava/lang/Class;");
				method.visitMethodInsn(Opcodes.INVOKESPECIAL, "chocohead/patcher/extratrees/GeneratorPatcher", "<init>", "(Ljava/lang/Class;)V", false);
				method.visitInsn(Opcodes.ARETURN);
				Label end = new Label();
				method.visitLabel(end);
				method.visitLocalVariable("this", "Lbinnie/extratrees/genetics/ExtraTreeSpecies;", null, start, end, 0);
				method.visitMaxs(3, 1);
				method.visitEnd();
			} {
				// Ignores its boolean argument and always returns the species' `color` field. The
				// local size of 2 accounts for `this` and that argument.
				MethodVisitor method = writer.visitMethod(Opcodes.ACC_PUBLIC, "getLeafColour", "(Z)I", null, null);
				method.visitCode();
				Label start = new Label();
				method.visitLabel(start);
				method.visitVarInsn(Opcodes.ALOAD, 0);
				method.visitFieldInsn(Opcodes.GETFIELD, "binnie/extratrees/genetics/ExtraTreeSpecies", "color", "I");
				method.visitInsn(Opcodes.IRETURN);
				Label end = new Label();
				method.visitLabel(end);
				method.visitLocalVariable("this", "Lbinnie/extratrees/genetics/ExtraTreeSpecies;", null, start, end, 0);
				method.visitMaxs(1, 2);
				method.visitEnd();
			} {
				// Asks Forestry's tree factory for a leaf icon provider and returns its icon for
				// the (pollinated, fancy) pair. The leaf type is picked by position:
				// `EnumLeafType.values()[leafType.ordinal()]`, so ordinal 1 selects the second
				// Forestry leaf type. Both enums must therefore list their types in the same
				// order.
				MethodVisitor method = writer.visitMethod(Opcodes.ACC_PUBLIC, "getLeafIcon", "(ZZ)Lnet/minecraft/util/IIcon;", null, null);
				method.visitCode();
				Label start = new Label();
				method.visitLabel(start);
				method.visitFieldInsn(Opcodes.GETSTATIC, "forestry/api/arboriculture/TreeManager", "treeFactory", "Lforestry/api/arboriculture/ITreeFactory;");
				method.visitMethodInsn(Opcodes.INVOKESTATIC, "forestry/api/arboriculture/EnumLeafType", "values", "()[Lforestry/api/arboriculture/EnumLeafType;", false);
				method.visitVarInsn(Opcodes.ALOAD, 0);
				method.visitFieldInsn(Opcodes.GETFIELD, "binnie/extratrees/genetics/ExtraTreeSpecies", "leafType", "Lbinnie/extratrees/genetics/ExtraTreeSpecies$LeafType;");
				method.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "binnie/extratrees/genetics/ExtraTreeSpecies$LeafType", "ordinal", "()I", false);
				method.visitInsn(Opcodes.AALOAD);
				// The two `Color` objects are built from `color` and `polColour`, in that order.
				// The stack peaks at 6 while the second colour is being constructed.
				method.visitTypeInsn(Opcodes.NEW, "java/awt/Color");
				method.visitInsn(Opcodes.DUP);
				method.visitVarInsn(Opcodes.ALOAD, 0);
				method.visitFieldInsn(Opcodes.GETFIELD, "binnie/extratrees/genetics/ExtraTreeSpecies", "color", "I");
				method.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/awt/Color", "<init>", "(I)V", false);
				method.visitTypeInsn(Opcodes.NEW, "java/awt/Color");
				method.visitInsn(Opcodes.DUP);
				method.visitVarInsn(Opcodes.ALOAD, 0);
				method.visitFieldInsn(Opcodes.GETFIELD, "binnie/extratrees/genetics/ExtraTreeSpecies", "polColour", "I");
				method.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/awt/Color", "<init>", "(I)V", false);
				method.visitMethodInsn(Opcodes.INVOKEINTERFACE, "forestry/api/arboriculture/ITreeFactory", "getLeafIconProvider", "(Lforestry/api/arboriculture/EnumLeafType;Ljava/awt/Color;Ljava/awt/Color;)Lforestry/api/arboriculture/ILeafIconProvider;", true);
				method.visitVarInsn(Opcodes.ILOAD, 1);
				method.visitVarInsn(Opcodes.ILOAD, 2);
				method.visitMethodInsn(Opcodes.INVOKEINTERFACE, "forestry/api/arboriculture/ILeafIconProvider", "getIcon", "(ZZ)Lnet/minecraft/util/IIcon;", true);
				method.visitInsn(Opcodes.ARETURN);
				Label end = new Label();
				method.visitLabel(end);
				method.visitLocalVariable("this", "Lbinnie/extratrees/genetics/ExtraTreeSpecies;", null, start, end, 0);
				method.visitLocalVariable("pollinated", "Z", null, start, end, 1);
				method.visitLocalVariable("fancy", "Z", null, start, end, 2);
				method.visitMaxs(6, 3);
				method.visitEnd();
			} {
				// Returns `pollenIcons[renderPass]` when the germling type is `POLLEN` (checked by
				// reference identity). Otherwise it returns the sapling type's `icon[renderPass]`.
				// A pass outside either array's bounds throws.
				MethodVisitor method = writer.visitMethod(Opcodes.ACC_PUBLIC, "getGermlingIcon", "(Lforestry/api/arboriculture/EnumGermlingType;I)Lnet/minecraft/util/IIcon;", null, null);
				{
					AnnotationVisitor annotation = method.visitAnnotation("Lcpw/mods/fml/relauncher/SideOnly;", true);
					annotation.visitEnum("value", "Lcpw/mods/fml/relauncher/Side;", "CLIENT");
					annotation.visitEnd();
				}
				method.visitCode();
				Label start = new Label();
				method.visitLabel(start);
				method.visitVarInsn(Opcodes.ALOAD, 1);
				method.visitFieldInsn(Opcodes.GETSTATIC, "forestry/api/arboriculture/EnumGermlingType", "POLLEN", "Lforestry/api/arboriculture/EnumGermlingType;");
				Label notPollen = new Label();
				method.visitJumpInsn(Opcodes.IF_ACMPNE, notPollen);
				method.visitVarInsn(Opcodes.ALOAD, 0);
				method.visitFieldInsn(Opcodes.GETFIELD, "binnie/extratrees/genetics/ExtraTreeSpecies", "pollenIcons", "[Lnet/minecraft/util/IIcon;");
				method.visitVarInsn(Opcodes.ILOAD, 2);
				method.visitInsn(Opcodes.AALOAD);
				method.visitInsn(Opcodes.ARETURN);
				method.visitLabel(notPollen);
				// An explicit `F_SAME` frame is needed at the jump target because the writer
				// computes no frames. Locals and stack match the method entry there.
				method.visitFrame(Opcodes.F_SAME, 0, null, 0, null);
				method.visitVarInsn(Opcodes.ALOAD, 0);
				method.visitFieldInsn(Opcodes.GETFIELD, "binnie/extratrees/genetics/ExtraTreeSpecies", "saplingType", "Lbinnie/extratrees/genetics/ExtraTreeSpecies$SaplingType;");
				method.visitFieldInsn(Opcodes.GETFIELD, "binnie/extratrees/genetics/ExtraTreeSpecies$SaplingType", "icon", "[Lnet/minecraft/util/IIcon;");
				method.visitVarInsn(Opcodes.ILOAD, 2);
				method.visitInsn(Opcodes.AALOAD);
				method.visitInsn(Opcodes.ARETURN);
				Label end = new Label();
				method.visitLabel(end);
				method.visitLocalVariable("this", "Lbinnie/extratrees/genetics/ExtraTreeSpecies;", null, start, end, 0);
				method.visitLocalVariable("type", "Lforestry/api/arboriculture/EnumGermlingType;", null, start, end, 1);
				method.visitLocalVariable("renderPass", "I", null, start, end, 2);
				method.visitMaxs(2, 3);
				method.visitEnd();
			}
			node.accept(writer);
			return writer.toByteArray();
		}
	}

	private byte[] patchTreeGenerator(byte[] basicClass) {
 		ClassNode node = new ClassNode(Opcodes.ASM5) {
			@Override
			public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
				if (name.equals("getGenerator")) return null;
				else return super.visitMethod(access, name, desc, signature, exceptions);
			}
		};
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);
		ClassWriter writer = new ClassWriter(0);
		{
			MethodVisitor method = writer.visitMethod(Opcodes.ACC_PUBLIC, "getGenerator", "()Lforestry.api.arboriculture.ITreeGenerator;", null, null);
			method.visitCode();
			Label start = new Label();
			method.visitLabel(start);
			method.visitVarInsn(Opcodes.ALOAD, 0);
			method.visitFieldInsn(Opcodes.GETFIELD, "binnie/extratrees/genetics/ExtraTreeSpecies", "gen", "Ljava/lang/Class;");
			method.visitInsn(Opcodes.ARETURN);
			Label end = new Label();
			method.visitLabel(end);
			method.visitLocalVariable("this", "Lbinnie/extratrees/genetics/ExtraTreeSpecies;", null, start, end, 0);
			method.visitMaxs(1, 1);
			method.visitEnd();
		}
		node.accept(writer);
		Patcher.logger.info("Succeeded in transforming binnie.extratrees.genetics.ExtraTreeSpecies$ExtraTreeSpecies");
		return writer.toByteArray();
	}

	/**
	 * In `init`, retargets method calls and type instructions that name
	 * `forestry/arboriculture/genetics/AlleleTreeSpecies` to the class of that name in the
	 * `alleles` subpackage.
	 */
	private byte[] patchFruitGene(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);
		for (MethodNode method : node.methods) {
			if (method.name.equals("init")) {
				List<MethodInsnNode> fix = new ArrayList<>();
				List<TypeInsnNode> altfix = new ArrayList<>();
				for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
					if (n.getType() == AbstractInsnNode.METHOD_INSN) {
						if (((MethodInsnNode) n).owner.equals("forestry/arboriculture/genetics/AlleleTreeSpecies")) {
							fix.add((MethodInsnNode) n);
						}
					} else if (n.getType() == AbstractInsnNode.TYPE_INSN) {
						if (((TypeInsnNode) n).desc.equals("forestry/arboriculture/genetics/AlleleTreeSpecies")) {
							altfix.add((TypeInsnNode) n);
						}
					}
				}
				// Both kinds of reference must be present, or nothing is rewritten and a warning
				// is logged.
				if (fix.size() > 0 && altfix.size() > 0) {
					for (MethodInsnNode n : fix) {
						n.owner = "forestry/arboriculture/genetics/alleles/AlleleTreeSpecies";
						// Every collected call gets this one descriptor, so the rewrite holds only
						// if each matched call takes an `IFruitFamily` and returns the species.
						n.desc = "(Lforestry/api/genetics/IFruitFamily;)Lforestry/arboriculture/genetics/alleles/AlleleTreeSpecies;";
					}
					for (TypeInsnNode n : altfix) {
						n.desc = "forestry/arboriculture/genetics/alleles/AlleleTreeSpecies";
					}
					Patcher.logger.info("Suceeded in transforming binnie.extratrees.genetics.ModuleGenetics");
				} else Patcher.logger.warn("Error in transforming binnie.extratrees.genetics.ModuleGenetics");
				break;
			}
		}
		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}

	/**
	 * Changes the declared descriptors of the mutation's getters and of `getChance` without
	 * touching their bodies.
	 */
	private byte[] patchTreeMutation(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);
		boolean fixed = false;
		for (MethodNode method : node.methods) {
			if (method.name.equals("getAllele0") || method.name.equals("getAllele1")) {
				method.desc = "()Lforestry/api/genetics/IAlleleSpecies;";
				// Only the getter rename sets the success flag, so a class without
				// `getAllele0`/`getAllele1` logs a warning even if `getChance` was retyped.
				fixed = true;
			} else if (method.name.equals("getChance")) {
				method.desc = "(Lnet/minecraft/world/World;IIILforestry/api/arboriculture/IAlleleTreeSpecies;Lforestry/api/arboriculture/IAlleleTreeSpecies;Lforestry/api/arboriculture/ITreeGenome;Lforestry/api/arboriculture/ITreeGenome;)F";
			}
		}
		if (fixed) Patcher.logger.info("Suceeded in transforming binnie.extratrees.genetics.ExtraTreeMutation");
		else Patcher.logger.warn("Error in transforming binnie.extratrees.genetics.ExtraTreeMutation");
		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}

	/**
	 * Patches `onValueChanged` only. Edits are located by source line numbers 76, 78 and 99 and by
	 * the last interface call with descriptor `(ITree)I`. A class compiled with other line numbers
	 * collects nothing and logs a warning.
	 */
	private byte[] patchTreeSpeciesPage(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);
		for (MethodNode method : node.methods) {
			if (method.name.equals("onValueChanged")) {//Threw away the Forestry Tree and gave ourselves the power of the Binnie Tree
				List<AbstractInsnNode> flatten = new ArrayList<>();
				List<AbstractInsnNode> squish = new ArrayList<>();
				MethodInsnNode patchHook = null;//Mark off the place we need to go to
				boolean inLeafLines = false, inWoodLines = false;
				for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
					// Nodes from the line-76 marker up to, but not including, the line-78 marker
					// form the leaf block.
					if (n.getType() == AbstractInsnNode.LINE && ((LineNumberNode) n).line == 76) {
						inLeafLines = true;
					} else if (n.getType() == AbstractInsnNode.LINE && ((LineNumberNode) n).line == 78) {
						inLeafLines = false;
					} else if (n.getType() == AbstractInsnNode.METHOD_INSN && ((MethodInsnNode) n).itf && ((MethodInsnNode) n).desc.equals("(Lforestry/api/arboriculture/ITree;)I")) {
						patchHook = (MethodInsnNode) n;
					} else if (n.getType() == AbstractInsnNode.LINE && ((LineNumberNode) n).line == 99) {
						inWoodLines = true;
					} else if (inWoodLines && n.getType() == AbstractInsnNode.FRAME && ((FrameNode) n).type == Opcodes.F_SAME1) {
						break;
					}
					if (inLeafLines) flatten.add(n);
					else if (inWoodLines) squish.add(n);
				}
				if (flatten.size() > 0 && squish.size() > 0 && patchHook != null) {
					// Swaps the instruction that pushed the call's argument for a constant false,
					// matching the new `(Z)I` descriptor.
					method.instructions.set(patchHook.getPrevious(), new InsnNode(Opcodes.ICONST_0));
					//Convert from using Forestry tree species
					patchHook.desc = "(Z)I";
					{
						// The first `LineNumberNode` is kept as an anchor so the replacement lands
						// where the block was. The anchor is removed once the new code is inserted
						// after it.
						LineNumberNode start = (LineNumberNode) flatten.get(0);
						flatten.remove(0);
						for (AbstractInsnNode n : flatten) {
							method.instructions.remove(n);
						}
						InsnList l = new InsnList();
						{
							// Calls `getLeafIcon(false, false)` on the species held in local 5.
							l.add(new VarInsnNode(Opcodes.ALOAD, 5));
							l.add(new InsnNode(Opcodes.ICONST_0));
							l.add(new InsnNode(Opcodes.ICONST_0));
							l.add(new MethodInsnNode(Opcodes.INVOKEINTERFACE, "forestry/api/arboriculture/IAlleleTreeSpecies", "getLeafIcon", "(ZZ)Lnet/minecraft/util/IIcon;", true));
							l.add(new VarInsnNode(Opcodes.ASTORE, 17));//Leaf Icon
						}
						method.instructions.insert(start, l);
						method.instructions.remove(start);
					}
					{
						LineNumberNode start = (LineNumberNode) squish.get(0);
						squish.remove(0);
						for (AbstractInsnNode n : squish) {
							method.instructions.remove(n);
						}
						InsnList l = new InsnList();
						// Starts the replacement with an explicit frame, since the writer computes
						// none.
						l.add(new FrameNode(Opcodes.F_SAME, 0, null, 0, null));
						{
							// Pushes the `ItemStack` for the genome in local 4 and leaves it on
							// the stack. This matches the one stack item that the `F_SAME1` frame,
							// where the scan stopped, describes.
							l.add(new VarInsnNode(Opcodes.ALOAD, 4));
							/** {@link chocohead.patcher.binniecore.FakeWorld#getWoodLog(ITreeGenome)} */
							l.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "chocohead/patcher/binniecore/FakeWorld", "getWoodLog", "(Lforestry/api/arboriculture/ITreeGenome;)Lnet/minecraft/item/ItemStack;", false));
						}
						method.instructions.insert(start, l);
						method.instructions.remove(start);
					}
					Patcher.logger.info("Suceeded in transforming binnie.craftgui.extratrees.dictionary.PageSpeciesTreeGenome");
				} else Patcher.logger.warn("Error in transforming binnie.craftgui.extratrees.dictionary.PageSpeciesTreeGenome");
				break;
			}
		}
		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}

	/**
	 * Finds the first `IntInsn` with operand 6 in `getPlankProduct` and adds a null check just
	 * before it.
	 */
	private byte[] patchLumbermill(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);
		for (MethodNode method : node.methods) {
			if (method.name.equals("getPlankProduct")) {
				boolean flag = false;
				for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
					if (n.getType() == AbstractInsnNode.INT_INSN) {
						if (((IntInsnNode) n).operand == 6/*ordinal() of Sequences*/) {
							//insert our jumps, pushes and frames
							method.instructions.insert(n.getNext().getNext().getNext(), new FrameNode(Opcodes.F_SAME, 0, null, 0, null));
							// Inserted first, so it ends up before the `ALOAD` inserted next. The
							// `IFNULL` consumes whatever value is already on the stack ahead of
							// the push of 6, and on the non-null path local 1 is pushed in its
							// place.
							method.instructions.insertBefore(n, new JumpInsnNode(Opcodes.IFNULL, (LabelNode) n.getNext().getNext()));//Skip ahead of failed Sequencer
							method.instructions.insertBefore(n, new VarInsnNode(Opcodes.ALOAD, 1));
							flag = true;
							break;
						}
					}
				}
				if (flag) Patcher.logger.info("Suceeded in transforming binnie.extratrees.machines.Lumbermill");
				else Patcher.logger.warn("Error in transforming binnie.extratrees.machines.Lumbermill");
				break;
			}
		}
		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}

	/**
	 * Patches `loadMethod` and `renderMachine` and tracks each success in `ok`. Success is logged
	 * only when both methods were changed.
	 */
	private byte[] patchMachineRenderer(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);
		{
			// Assumes the field to re-sign is the first one declared in the class.
			FieldNode field = node.fields.get(0);
			field.signature = "Ljava/lang/String;Ljava/lang/String;Lforestry/core/render/RenderMachine;";
		}
		boolean[] ok = new boolean[] {false, false};
		for (MethodNode method : node.methods) {
			if (method.name.equals("loadMethod")) {
				List<FieldInsnNode> fix = new ArrayList<>();
				{//Print the caught exception
					// Moves the start of local variable "e" to a new label placed just before the
					// inserted print, so the debug range covers it.
					LabelNode newStart = new LabelNode();
					for (LocalVariableNode v : method.localVariables) {
						if (v.name.equals("e")) v.start = newStart;
					}
					InsnList l = new InsnList();
					l.add(newStart);
					{
						// Prints the exception held in local slot 3. The insertion point is a
						// fixed six nodes past the end of the first try block.
						l.add(new VarInsnNode(Opcodes.ALOAD, 3));
						l.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "java/lang/Exception", "printStackTrace", "()V", false));
					}
					method.instructions.insert(method.tryCatchBlocks.get(0).end.getNext().getNext().getNext().getNext().getNext().getNext(), l);
				} for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
					if (n.getType() == AbstractInsnNode.FIELD_INSN) {
						if (((FieldInsnNode) n).owner.equals("java/lang/Integer") && ((FieldInsnNode) n).name.equals("TYPE")) {
							fix.add((FieldInsnNode) n);
						}
					} else if (n.getType() == AbstractInsnNode.METHOD_INSN) {
						if (((MethodInsnNode) n).name.equals("getMethod")) {//Look up the declared method and make it accessible
							InsnList l = new InsnList();
							l.add(new FieldInsnNode(Opcodes.GETSTATIC, "binnie/extratrees/machines/MachineRendererForestry", "renderMethod", "Ljava/lang/reflect/Method;"));
							l.add(new InsnNode(Opcodes.ICONST_1));
							l.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "java/lang/reflect/Method", "setAccessible", "(Z)V", false));
							// The `setAccessible` call goes after the node following `getMethod`,
							// so that node must already have stored the `Method` into
							// `renderMethod`.
							method.instructions.insert(n.getNext(), l);
							((MethodInsnNode) n).name = "getDeclaredMethod";
							break;
						}
					}
				} if (fix.size() > 0) {
					for (FieldInsnNode n : fix) {
						// Each `int.class` argument becomes `TankRenderInfo.class` in the
						// reflective lookup.
						method.instructions.set(n, new LdcInsnNode(Type.getType("Lforestry/core/render/TankRenderInfo;")));
					}
					ok[0] = true;
				}
			} else if (method.name.equals("renderMachine")) {
				List<MethodInsnNode> fix = new ArrayList<>();
				IntInsnNode marker = null;
				{//Print the caught exception
					InsnList l = new InsnList();
					// Same exception print as in `loadMethod`, reading the exception from local
					// slot 8.
					LabelNode tryEnd = method.tryCatchBlocks.get(0).end;
					LabelNode newStart = new LabelNode();
					for (LocalVariableNode v : method.localVariables) {
						if (v.name.equals("e")) v.start = newStart;
					}
					l.add(newStart);
					{
						l.add(new VarInsnNode(Opcodes.ALOAD, 8));
						l.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "java/lang/Exception", "printStackTrace", "()V", false));
					}
					method.instructions.insert(tryEnd.getNext().getNext().getNext().getNext().getNext().getNext(), l);
				} for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
					if (n.getType() == AbstractInsnNode.METHOD_INSN) {
						if (((MethodInsnNode) n).owner.equals("java/lang/Integer") && ((MethodInsnNode) n).name.equals("valueOf")) {
							fix.add((MethodInsnNode) n);
							//We could change the instance from Integer to RenderMachine here (where we know Integer is), but it's done below instead
						}
					} else if (n.getType() == AbstractInsnNode.INT_INSN) {
						// Keeps the last `BIPUSH 6` in the method as the cast position.
						if (n.getOpcode() == Opcodes.BIPUSH && ((IntInsnNode) n).operand == 6) {
							marker = (IntInsnNode) n;
						}
					}
				} if (fix.size() > 0 && marker != null) {
					method.instructions.insertBefore(marker, new TypeInsnNode(Opcodes.CHECKCAST, "forestry/core/render/RenderMachine"));//Cast before the constant pushes
					for (MethodInsnNode n : fix) {
						method.instructions.remove(n.getPrevious());//Throw away the double push
						method.instructions.set(n, new FieldInsnNode(Opcodes.GETSTATIC, "forestry/core/render/TankRenderInfo", "EMPTY", "Lforestry/core/render/TankRenderInfo;"));//Replace the boxing with the real object
					}
					ok[1] = true;
				}
				// Stops the loop, so `loadMethod` is patched only if it comes before
				// `renderMachine` in the method list.
				break;
			}
		}
		if (ok[0] && ok[1]) Patcher.logger.info("Suceeded in transforming binnie.extratrees.machines.MachineRendererForestry");
		else Patcher.logger.warn("Error in transforming binnie.extratrees.machines.MachineRendererForestry");
		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}

	/**
	 * Injects, after the first instruction of `onValueChanged`, code that prints the display name
	 * of the `ItemStack` in local 1, then prints a fresh `Throwable`'s stack trace. A null local 1
	 * throws at the `getDisplayName` call.
	 */
	private byte[] patchPlankPage(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);
		for (MethodNode method : node.methods) {
			if (method.name.equals("onValueChanged")) {
				boolean flag = false;
				{
					InsnList l = new InsnList();
					l.add(new FieldInsnNode(Opcodes.GETSTATIC, "java/lang/System", "out", "Ljava/io/PrintStream;"));
					l.add(new VarInsnNode(Opcodes.ALOAD, 1));
					l.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "net/minecraft/item/ItemStack", "getDisplayName", "()Ljava/lang/String;", false));
					l.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "java/io/PrintStream", "println", "(Ljava/lang/String;)V", false));
					l.add(new TypeInsnNode(Opcodes.NEW, "java/lang/Throwable"));
					l.add(new InsnNode(Opcodes.DUP));
					l.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, "java/lang/Throwable", "<init>", "()V", false));
					l.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "java/lang/Throwable", "printStackTrace", "()V", false));
					method.instructions.insert(method.instructions.getFirst().getNext(), l);
				}
				flag = true;
				if (flag) Patcher.logger.info("Suceeded in transforming binnie.craftgui.extratrees.dictionary.PagePlanksOverview");
				else Patcher.logger.warn("Error in transforming binnie.craftgui.extratrees.dictionary.PagePlanksOverview");
				break;
			}
		}
		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}

	/**
	 * Removes the original `preInit` and emits a replacement body from scratch.
	 */
	private byte[] hushForge(byte[] basicClass) {
		ClassNode node = new ClassNode(Opcodes.ASM5) {
			@Override
			public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
				if (name.equals("preInit")) return null;
				else return super.visitMethod(access, name, desc, signature, exceptions);
			}
		};
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);
		ClassWriter writer = new ClassWriter(0);
		{
			MethodVisitor method = writer.visitMethod(Opcodes.ACC_PUBLIC, "preInit", "()V", null, null);
			method.visitCode();
			Label start = new Label();
			method.visitLabel(start);
			// Registers the misc items from `ExtraTreeItems.values()` under the arboriculture
			// creative tab and stores the returned item in `ExtraTrees.itemMisc`. The stack
			// reaches its declared maximum of 3 at this call.
			method.visitFieldInsn(Opcodes.GETSTATIC, "binnie/Binnie", "Item", "Lbinnie/core/item/ManagerItem;");
			method.visitMethodInsn(Opcodes.INVOKESTATIC, "binnie/extratrees/item/ExtraTreeItems", "values", "()[Lbinnie/extratrees/item/ExtraTreeItems;", false);
			method.visitFieldInsn(Opcodes.GETSTATIC, "forestry/api/core/Tabs", "tabArboriculture", "Lnet/minecraft/creativetab/CreativeTabs;");
			method.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "binnie/core/item/ManagerItem", "registerMiscItems", "([Lbinnie/core/item/IItemMisc;Lnet/minecraft/creativetab/CreativeTabs;)Lbinnie/core/item/ItemMisc;", false);
			method.visitFieldInsn(Opcodes.PUTSTATIC, "binnie/extratrees/ExtraTrees", "itemMisc", "Lnet/minecraft/item/Item;");
			method.visitTypeInsn(Opcodes.NEW, "binnie/extratrees/item/ItemDictionary");
			method.visitInsn(Opcodes.DUP);
			method.visitMethodInsn(Opcodes.INVOKESPECIAL, "binnie/extratrees/item/ItemDictionary", "<init>", "()V", false);
			method.visitFieldInsn(Opcodes.PUTSTATIC, "binnie/extratrees/ExtraTrees", "itemDictionary", "Lnet/minecraft/item/Item;");
			// The moth database item is created only when `isLepidopteryActive` returns true. On
			// false, the jump skips to the frame at `notButterflies`.
			method.visitMethodInsn(Opcodes.INVOKESTATIC, "binnie/core/BinnieCore", "isLepidopteryActive", "()Z", false);
			Label notButterflies = new Label();
			method.visitJumpInsn(Opcodes.IFEQ, notButterflies);
			method.visitTypeInsn(Opcodes.NEW, "binnie/extratrees/item/ItemMothDatabase");
			method.visitInsn(Opcodes.DUP);
			method.visitMethodInsn(Opcodes.INVOKESPECIAL, "binnie/extratrees/item/ItemMothDatabase", "<init>", "()V", false);
			method.visitFieldInsn(Opcodes.PUTSTATIC, "binnie/extratrees/ExtraTrees", "itemDictionaryLepi", "Lnet/minecraft/item/Item;");
			method.visitLabel(notButterflies);
			method.visitFrame(Opcodes.F_SAME, 0, null, 0, null);
			method.visitFieldInsn(Opcodes.GETSTATIC, "binnie/Binnie", "Liquid", "Lbinnie/core/liquid/ManagerLiquid;");
			method.visitMethodInsn(Opcodes.INVOKESTATIC, "binnie/extratrees/item/ExtraTreeLiquid", "values", "()[Lbinnie/extratrees/item/ExtraTreeLiquid;", false);
			method.visitFieldInsn(Opcodes.GETSTATIC, "binnie/core/liquid/ItemFluidContainer", "LiquidExtraTree", "I");
			method.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "binnie/core/liquid/ManagerLiquid", "createLiquids", "([Lbinnie/core/liquid/IFluidType;I)V", false);
			method.visitTypeInsn(Opcodes.NEW, "binnie/extratrees/item/ItemFood");
			method.visitInsn(Opcodes.DUP);
			method.visitMethodInsn(Opcodes.INVOKESPECIAL, "binnie/extratrees/item/ItemFood", "<init>", "()V", false);
			method.visitFieldInsn(Opcodes.PUTSTATIC, "binnie/extratrees/ExtraTrees", "itemFood", "Lnet/minecraft/item/Item;");
			// Two hammers are built, `false` for `itemHammer` and `true` for `itemDurableHammer`.
			method.visitTypeInsn(Opcodes.NEW, "binnie/extratrees/item/ItemHammer");
			method.visitInsn(Opcodes.DUP);
			method.visitInsn(Opcodes.ICONST_0);
			method.visitMethodInsn(Opcodes.INVOKESPECIAL, "binnie/extratrees/item/ItemHammer", "<init>", "(Z)V", false);
			method.visitFieldInsn(Opcodes.PUTSTATIC, "binnie/extratrees/ExtraTrees", "itemHammer", "Lnet/minecraft/item/Item;");
			method.visitTypeInsn(Opcodes.NEW, "binnie/extratrees/item/ItemHammer");
			method.visitInsn(Opcodes.DUP);
			method.visitInsn(Opcodes.ICONST_1);
			method.visitMethodInsn(Opcodes.INVOKESPECIAL, "binnie/extratrees/item/ItemHammer", "<init>", "(Z)V", false);
			method.visitFieldInsn(Opcodes.PUTSTATIC, "binnie/extratrees/ExtraTrees", "itemDurableHammer", "Lnet/minecraft/item/Item;");
			method.visitInsn(Opcodes.RETURN);
			Label end = new Label();
			method.visitLabel(end);
			method.visitLocalVariable("this", "Lbinnie/extratrees/item/ModuleItems;", null, start, end, 0);
			method.visitMaxs(3, 1);
			method.visitEnd();
		}
		node.accept(writer);
		Patcher.logger.info("Suceeded in transforming binnie.extratrees.item.ModuleItems");
		return writer.toByteArray();
	}

	private byte[] hushForestry(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);
		for (MethodNode method : node.methods) {
			if (method.name.equals("preInit")) {
				List<AbstractInsnNode> flatten = new ArrayList<>();
				boolean collecting = false;
				for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
					if (n.getType() == AbstractInsnNode.LINE && ((LineNumberNode) n).line == 99) {
						collecting = true;
					} else if (n.getType() == AbstractInsnNode.LINE && ((LineNumberNode) n).line == 101) break;
					if (collecting) flatten.add(n);
				}
				if (flatten.size() > 0) {
					for (AbstractInsnNode n : flatten) {
						method.instructions.remove(n);
					}
					Patcher.logger.info("Suceeded in transforming binnie.extratrees.block.ModuleBlocks");
				} else Patcher.logger.warn("Error in transforming binnie.extratrees.block.ModuleBlocks");
				break;
			}
		}
		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}

	/**
	 * Drops `placeBlock` and `getItemStack` and emits both again. The new `placeBlock` builds its
	 * block from the new `getItemStack`.
	 */
	private byte[] fixLogGetting(byte[] basicClass) {
		ClassNode node = new ClassNode(Opcodes.ASM5) {
			@Override
			public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
				if (name.equals("placeBlock") || name.equals("getItemStack")) return null;
				else return super.visitMethod(access, name, desc, signature, exceptions);
			}
		};
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);
		ClassWriter writer = new ClassWriter(0);
		{
			// Scans `EnumWoodType.values()` for the first wood whose `toString()` equals this
			// constant's `toString()` lowercased under `Locale.ENGLISH`, and returns
			// `woodItemAccess.getLog(wood, false)`. For example, a constant printing "ABC" matches
			// only a wood printing exactly "abc". When nothing matches, the loop ends and the
			// method returns null.
			MethodVisitor method = writer.visitMethod(Opcodes.ACC_PUBLIC, "getItemStack", "()Lnet/minecraft/item/ItemStack;", null, null);
			method.visitCode();
			Label start = new Label();
			method.visitLabel(start);
			method.visitLineNumber(318, start);
			method.visitMethodInsn(Opcodes.INVOKESTATIC, "forestry/api/arboriculture/EnumWoodType", "values", "()[Lforestry/api/arboriculture/EnumWoodType;", false);
			method.visitInsn(Opcodes.DUP);
			// Locals are 0 `this`, 1 the current wood, 2 the index, 3 the array length, 4 the
			// array. Caching the length and array keeps the loop from calling `values()` again.
			method.visitVarInsn(Opcodes.ASTORE, 4);
			method.visitInsn(Opcodes.ARRAYLENGTH);
			method.visitVarInsn(Opcodes.ISTORE, 3);
			method.visitInsn(Opcodes.ICONST_0);
			method.visitVarInsn(Opcodes.ISTORE, 2);
			Label loopEnd = new Label();
			method.visitJumpInsn(Opcodes.GOTO, loopEnd);
			Label loopStart = new Label();
			method.visitLabel(loopStart);
			// A full frame is needed here because local 1 is unset the first time through, so it
			// is declared `TOP`.
			method.visitFrame(Opcodes.F_FULL, 5, new Object[] {"binnie/extratrees/block/ILogType$ForestryLog", Opcodes.TOP, Opcodes.INTEGER, Opcodes.INTEGER, "[Lforestry/api/arboriculture/EnumWoodType;"}, 0, new Object[0]);
			method.visitVarInsn(Opcodes.ALOAD, 4);
			method.visitVarInsn(Opcodes.ILOAD, 2);
			method.visitInsn(Opcodes.AALOAD);
			method.visitVarInsn(Opcodes.ASTORE, 1);
			Label log = new Label();
			method.visitLabel(log);
			Label logFound = new Label();
			{
				method.visitVarInsn(Opcodes.ALOAD, 1);
				method.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "forestry/api/arboriculture/EnumWoodType", "toString", "()Ljava/lang/String;", false);
				method.visitVarInsn(Opcodes.ALOAD, 0);
				method.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "binnie/extratrees/block/ILogType$ForestryLog", "toString", "()Ljava/lang/String;", false);
				method.visitFieldInsn(Opcodes.GETSTATIC, "java/util/Locale", "ENGLISH", "Ljava/util/Locale;");
				method.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "java/lang/String", "toLowerCase", "(Ljava/util/Locale;)Ljava/lang/String;", false);
				method.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "java/lang/String", "equals", "(Ljava/lang/Object;)Z", false);
				// `IFEQ` jumps when `equals` returns false, skipping the return and moving on to
				// the index increment.
				method.visitJumpInsn(Opcodes.IFEQ, logFound);
			} {
				method.visitFieldInsn(Opcodes.GETSTATIC, "forestry/api/arboriculture/TreeManager", "woodItemAccess", "Lforestry/api/arboriculture/IWoodItemAccess;");
				method.visitVarInsn(Opcodes.ALOAD, 1);
				method.visitInsn(Opcodes.ICONST_0);
				method.visitMethodInsn(Opcodes.INVOKEINTERFACE, "forestry/api/arboriculture/IWoodItemAccess", "getLog", "(Lforestry/api/arboriculture/EnumWoodType;Z)Lnet/minecraft/item/ItemStack;", true);
				method.visitInsn(Opcodes.ARETURN);
			}
			method.visitLabel(logFound);
			method.visitLineNumber(318, logFound);
			method.visitFrame(Opcodes.F_SAME, 0, null, 0, null);
			method.visitIincInsn(2, 1);
			method.visitLabel(loopEnd);
			method.visitFrame(Opcodes.F_SAME, 0, null, 0, null);
			method.visitVarInsn(Opcodes.ILOAD, 2);
			method.visitVarInsn(Opcodes.ILOAD, 3);
			method.visitJumpInsn(Opcodes.IF_ICMPLT, loopStart);
			method.visitInsn(Opcodes.ACONST_NULL);
			method.visitInsn(Opcodes.ARETURN);
			Label end = new Label();
			method.visitLabel(end);
			method.visitLocalVariable("this", "Lbinnie/extratrees/block/ILogType$ForestryLog;", null, start, end, 0);
			method.visitLocalVariable("wood", "Lforestry/api/arboriculture/EnumWoodType;", null, log, logFound, 1);
			// The stack peaks at 3, either with two strings and the `Locale`, or with the
			// accessor, the wood and the flag.
			method.visitMaxs(3, 5);
			method.visitEnd();
		} {
			// Places a Forestry log block, pointed `UP`, at (x, y, z) in the given world, using
			// the stack from `getItemStack`. That stack is null when no wood type matched.
			MethodVisitor method = writer.visitMethod(Opcodes.ACC_PUBLIC, "placeBlock", "(Lnet/minecraft/world/World;III)V", null, null);
			method.visitCode();
			Label start = new Label();
			method.visitLabel(start);
			method.visitTypeInsn(Opcodes.NEW, "forestry/arboriculture/worldgen/BlockTypeLog");
			method.visitInsn(Opcodes.DUP);
			method.visitVarInsn(Opcodes.ALOAD, 0);
			method.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "binnie/extratrees/block/ILogType$ForestryLog", "getItemStack", "()Lnet/minecraft/item/ItemStack;", false);
			method.visitMethodInsn(Opcodes.INVOKESPECIAL, "forestry/arboriculture/worldgen/BlockTypeLog", "<init>", "(Lnet/minecraft/item/ItemStack;)V", false);
			// The block lives in local 5, after the world and the three coordinates in slots 1 to
			// 4.
			method.visitVarInsn(Opcodes.ASTORE, 5);
			Label logBlockDefined = new Label();
			method.visitLabel(logBlockDefined);
			method.visitVarInsn(Opcodes.ALOAD, 5);
			method.visitFieldInsn(Opcodes.GETSTATIC, "net/minecraftforge/common/util/ForgeDirection", "UP", "Lnet/minecraftforge/common/util/ForgeDirection;");
			method.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "forestry/arboriculture/worldgen/BlockTypeLog", "setDirection", "(Lnet/minecraftforge/common/util/ForgeDirection;)V", false);
			method.visitVarInsn(Opcodes.ALOAD, 5);
			method.visitVarInsn(Opcodes.ALOAD, 1);
			method.visitVarInsn(Opcodes.ILOAD, 2);
			method.visitVarInsn(Opcodes.ILOAD, 3);
			method.visitVarInsn(Opcodes.ILOAD, 4);
			method.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "forestry/arboriculture/worldgen/BlockTypeLog", "setBlock", "(Lnet/minecraft/world/World;III)V", false);
			method.visitInsn(Opcodes.RETURN);
			Label end = new Label();
			method.visitLabel(end);
			method.visitLocalVariable("this", "Lbinnie/extratrees/block/ILogType$ForestryLog;", null, start, end, 0);
			method.visitLocalVariable("world", "Lnet/minecraft/world/World;", null, start, end, 1);
			method.visitLocalVariable("x", "I", null, start, end, 2);
			method.visitLocalVariable("y", "I", null, start, end, 3);
			method.visitLocalVariable("z", "I", null, start, end, 4);
			method.visitLocalVariable("logBlock", "Lforestry/arboriculture/worldgen/BlockTypeLog;", null, logBlockDefined, end, 5);
			// The stack peaks at 5 during `setBlock`: the block, the world and three ints.
			method.visitMaxs(5, 6);
			method.visitEnd();
		}
		node.accept(writer);
		Patcher.logger.info("Suceeded in transforming binnie.extratrees.block.ILogType$ForestryLog");
		return writer.toByteArray();
	}
}
