/*
 * Rewrites the bytecode of six classes as they load, choosing a patch by transformedName and
 * returning all other classes unchanged. Most patches change getAllele0/getAllele1 calls or
 * declarations from returning IAllele to IAlleleSpecies, and move IAllele interface calls over to
 * IAlleleSpecies. One rebuilds the BotanistTracker constructors around a one-String super call.
 * Another moves a pigment ore registration from preInit to the start of init. Each patch reads the
 * class into a ClassNode, edits instructions in place, logs either success or a warning, and
 * writes with ClassWriter(0). That writer doesn't recompute max stack or frames, so every edit
 * must fit the existing ones.
 */
package chocohead.patcher.botany;

import chocohead.patcher.PatcherPlugin.Patcher;

import java.util.ArrayList;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public final class Root implements IClassTransformer {
	@Override
	public byte[] transform(String name, String transformedName, byte[] basicClass) {
		if (transformedName.equals("binnie.botany.genetics.FlowerHelper")) {
			return patchFlowerRegistering(basicClass);
		} else if (transformedName.equals("binnie.botany.genetics.FlowerMutation")) {
			return patchFlowerMutation(basicClass);
		} else if (transformedName.equals("binnie.botany.genetics.BotanistTracker")) {
			return patchBreedingTracker(basicClass);
		} else if (transformedName.equals("binnie.craftgui.mod.database.ControlMutationItem")) {
			return patchControlMutation(basicClass);
		} else if (transformedName.equals("binnie.craftgui.mod.database.ControlMutationSymbol")) {
			return patchControlSymbol(basicClass);
		} else if (transformedName.equals("binnie.botany.gardening.ModuleGardening")) {
			return patchAnnoyingForge(basicClass);
		} else {
			return basicClass;
		}
	}

	private byte[] patchFlowerRegistering(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);

		for (MethodNode method : node.methods) {
			if (method.name.equals("registerMutation")) {
				// fix collects interface calls to getAllele0/getAllele1 that return IAllele;
				// altfix collects every other interface call whose owner is IAllele.
				ArrayList<MethodInsnNode> fix = new ArrayList<MethodInsnNode>(), altfix = new ArrayList<MethodInsnNode>();

				for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
					if (n.getType() == AbstractInsnNode.METHOD_INSN && ((MethodInsnNode) n).itf && 
							(((MethodInsnNode) n).name.equals("getAllele0")
									|| ((MethodInsnNode) n).name.equals("getAllele1"))
							&& ((MethodInsnNode) n).desc.equals("()Lforestry/api/genetics/IAllele;")) {
						fix.add((MethodInsnNode) n);
					} else if (n.getType() == AbstractInsnNode.METHOD_INSN && ((MethodInsnNode) n).itf 
							&& ((MethodInsnNode) n).owner.equals("forestry/api/genetics/IAllele")) {
						altfix.add((MethodInsnNode) n);
					}
				}

				// Both lists must be non-empty. If either is empty, nothing changes and only a
				// warning is logged.
				if (fix.size() > 0 && altfix.size() > 0) {
					for (MethodInsnNode n : fix) {
						// Only the return type changes; the name and owner stay as they were.
						n.desc = "()Lforestry/api/genetics/IAlleleSpecies;";
					}

					for (MethodInsnNode n : altfix) {
						n.owner = "forestry/api/genetics/IAlleleSpecies";
					}

					Patcher.logger.info("Suceeded in transforming binnie.botany.genetics.FlowerHelper");
				} else {
					Patcher.logger.warn("Error in transforming binnie.botany.genetics.FlowerHelper");
				}
				// Only the first method named registerMutation is examined.
				break;
			}
		}

		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}

	private byte[] patchFlowerMutation(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);

		// flags[0] and flags[1] record whether the getAllele0 and getAllele1 declarations were
		// retyped.
		boolean[] flags = new boolean[] { false, false };

		for (MethodNode method : node.methods) {
			if (method.name.equals("getAllele0")) {
				method.desc = "()Lforestry/api/genetics/IAlleleSpecies;";
				flags[0] = true;
			}
			if (method.name.equals("getAllele1")) {
				method.desc = "()Lforestry/api/genetics/IAlleleSpecies;";
				flags[1] = true;
				// The loop ends at getAllele1, so getAllele0 is only retyped if it comes earlier
				// in the method list; otherwise the warning is logged.
				break;
			}
		}

		if (flags[0] && flags[1]) {
			Patcher.logger.info("Suceeded in transforming binnie.botany.genetics.FlowerMutation");
		} else {
			Patcher.logger.warn("Error in transforming binnie.botany.genetics.FlowerMutation");
		}

		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}

	private byte[] patchBreedingTracker(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);

		boolean[] flags = new boolean[] { false, false };

		for (MethodNode method : node.methods) {
			if (method.name.equals("<init>")) {
				if (method.desc.equals("(Ljava/lang/String;)V")) {
					for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
						// In the one-String constructor, the first method call is taken to be the
						// super call and is pointed at BreedingTracker(String).
						if (n.getType() == AbstractInsnNode.METHOD_INSN) {
							((MethodInsnNode) n).desc = "(Ljava/lang/String;)V";
							((MethodInsnNode) n).owner = "forestry/core/genetics/BreedingTracker";
							// The new descriptor takes one argument fewer, so the instruction that
							// pushed the extra argument has to go, or the stack would not match
							// the call.
							method.instructions.remove(n.getPrevious());//Remove the instruction before the super call
							flags[0] = true;
							break;
						}
					}
				} else if (method.desc.equals("(Ljava/lang/String;Lcom/mojang/authlib/GameProfile;)V")) {
					// Here only the descriptor changes; the owner of the super call stays the
					// same.
					for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
						if (n.getType() == AbstractInsnNode.METHOD_INSN) {
							((MethodInsnNode) n).desc = "(Ljava/lang/String;)V";
							method.instructions.remove(n.getPrevious());//Remove the instruction before the super call

							InsnList l = new InsnList();//Call setUsername with the profile
							l.add(new VarInsnNode(Opcodes.ALOAD, 0));
							l.add(new VarInsnNode(Opcodes.ALOAD, 2));
							l.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "binnie/botany/genetics/BotanistTracker", 
									"setUsername", "(Lcom/mojang/authlib/GameProfile;)V", false));
							// Inserted right after the super call, so setUsername runs on the
							// initialised object, with local 2, the GameProfile parameter, as its
							// argument.
							method.instructions.insert(n, l);
							flags[1] = true;
							break;
						}
					}
					// The scan ends after this constructor, so the one-String constructor is only
					// patched if it comes earlier in the method list.
					break;
				} else {
					// Constructors with any other descriptor are logged but not changed.
					Patcher.logger.info("Well, the description was: " + method.desc);
				}
			}
		}

		if (flags[0] && flags[1]) {
			Patcher.logger.info("Suceeded in transforming binnie.botany.genetics.BotanistTracker");
		} else {
			Patcher.logger.warn("Error in transforming binnie.botany.genetics.BotanistTracker");
		}

		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}
	
	private byte[] patchControlMutation(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);

		for (MethodNode method : node.methods) {
			if (method.name.equals(/*constructor*/"<init>")) {
				ArrayList<MethodInsnNode> fix = new ArrayList<MethodInsnNode>();

				// Every matching call in the constructor is retyped; a constructor with none leads
				// to a warning and no change.
				for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
					if (n.getType() == AbstractInsnNode.METHOD_INSN && ((MethodInsnNode) n).itf && 
							(((MethodInsnNode) n).name.equals("getAllele0")
									|| ((MethodInsnNode) n).name.equals("getAllele1"))
							&& ((MethodInsnNode) n).desc.equals("()Lforestry/api/genetics/IAllele;")) {
						fix.add((MethodInsnNode) n);
					}
				}

				if (fix.size() > 0) {
					for (MethodInsnNode n : fix) {
						n.desc = "()Lforestry/api/genetics/IAlleleSpecies;";
					}

					Patcher.logger.info("Suceeded in transforming binnie.craftgui.mod.database.ControlMutationItem");
				} else {
					Patcher.logger.warn("Error in transforming binnie.craftgui.mod.database.ControlMutationItem");
				}
				// Only the first constructor in the method list is examined.
				break;
			}
		}

		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}
	
	private byte[] patchControlSymbol(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);

		for (MethodNode method : node.methods) {
			if (method.name.equals("getTooltip")) {
				ArrayList<MethodInsnNode> fix = new ArrayList<MethodInsnNode>();

				// Every matching call in the method is retyped, whatever its position.
				for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
					if (n.getType() == AbstractInsnNode.METHOD_INSN && ((MethodInsnNode) n).itf && 
							(((MethodInsnNode) n).name.equals("getAllele0")
									|| ((MethodInsnNode) n).name.equals("getAllele1"))
							&& ((MethodInsnNode) n).desc.equals("()Lforestry/api/genetics/IAllele;")) {
						fix.add((MethodInsnNode) n);
					}
				}

				if (fix.size() > 0) {
					for (MethodInsnNode n : fix) {
						n.desc = "()Lforestry/api/genetics/IAlleleSpecies;";
					}

					Patcher.logger.info("Suceeded in transforming binnie.craftgui.mod.database.ControlMutationSymbol");
				} else {
					Patcher.logger.warn("Error in transforming binnie.craftgui.mod.database.ControlMutationSymbol");
				}
				// Only the first method named getTooltip is examined.
				break;
			}
		}

		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}
	
	private byte[] patchAnnoyingForge(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);

		boolean[] flags = new boolean[] {false, false};
		
		for (MethodNode method : node.methods) {
			if (method.name.equals("preInit")) {
				for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
					// The ldc "pigment" and the two instructions after it are taken to be one
					// registerOre call. They are removed from last to first, so n's links still
					// hold for each getNext.
					if (n.getType() == AbstractInsnNode.LDC_INSN && ((LdcInsnNode) n).cst.equals("pigment")) {
						method.instructions.remove(n.getNext().getNext());
						method.instructions.remove(n.getNext());
						method.instructions.remove(n);
						flags[0] = true;
						break;
					}
				}
			} else if (method.name.equals("init")) {
				InsnList l = new InsnList();
				l.add(new LdcInsnNode("pigment"));
				l.add(new FieldInsnNode(Opcodes.GETSTATIC, "binnie/botany/Botany", 
						"pigment", "Lbinnie/botany/items/ItemPigment;"));
				l.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/minecraftforge/oredict/OreDictionary", "registerOre", 
						"(Ljava/lang/String;Lnet/minecraft/item/Item;)V", false));
				// insert with no anchor prepends, so the registration runs at the very start of
				// init, pushing the string and the item before the static call.
				method.instructions.insert(l);
				flags[1] = true;
				// The scan ends at init, so preInit is only patched if it comes earlier in the
				// method list.
				break;
			}
		}

		// Success needs both halves; a removal without the insertion, or the reverse, logs only a
		// warning.
		if (flags[0] && flags[1]) {
			Patcher.logger.info("Suceeded in transforming binnie.botany.gardening.ModuleGardening");
		} else {
			Patcher.logger.warn("Error in transforming binnie.botany.gardening.ModuleGardening");
		}

		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}
}
