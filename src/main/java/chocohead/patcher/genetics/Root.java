/*
 * Rewrites the bytecode of four Binnie genetics GUI classes as they load, matched by transformed
 * name; any other class passes through unchanged. Each patch parses the bytes into an ASM tree,
 * finds specific interface calls in the target methods and edits or swaps them in place. It then
 * logs success or a warning and writes the class back with ClassWriter flags 0, so max stack and
 * frames are not recomputed. The products patch redirects calls to the static getProducts and
 * getSpecialty helpers here, which turn float chances into integer percentages.
 */
package chocohead.patcher.genetics;

import chocohead.patcher.PatcherPlugin;

import forestry.api.apiculture.IAlleleBeeSpecies;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LineNumberNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public final class Root implements IClassTransformer {

	@Override
	public byte[] transform(String name, String transformedName, byte[] basicClass) {
		if (transformedName.equals("binnie.genetics.gui.AnalystPageProducts"))
			return patchPageProducts(basicClass);
		if (transformedName.equals("binnie.genetics.gui.AnalystPageMutations"))
			return patchPageMutations(basicClass);
		if (transformedName.equals("binnie.genetics.gui.AnalystPageMutations$1"))//The sub-class
			return patchPageMutationsSub(basicClass);
		if (transformedName.equals("binnie.genetics.gui.AnalystPageWood"))
			return patchWoodPage(basicClass);
		return basicClass;
	}

	/**
	 * Turns each float product chance into a whole percentage by multiplying by 100 and
	 * truncating. For example, 0.25 gives 25, and 0.129 gives 12 because 12.9 is cut down. The
	 * result is a new HashMap; the species map is only read.
	 */
	public static Map<ItemStack, Integer> getProducts(IAlleleBeeSpecies bee) {
		Map<ItemStack, Float> products = bee.getProductChances();
		Map<ItemStack, Integer> out = new HashMap<ItemStack, Integer>();
		for (ItemStack item : products.keySet()) {
			out.put(item, (int)(100 * products.get(item)));
		}
		return out;
	}

	/**
	 * Same conversion as getProducts, applied to the specialty chances and used in place of
	 * IAlleleBeeSpecies.getSpecialty.
	 */
	public static Map<ItemStack, Integer> getSpecialty(IAlleleBeeSpecies bee) {
		Map<ItemStack, Float> products = bee.getSpecialtyChances();
		Map<ItemStack, Integer> out = new HashMap<ItemStack, Integer>();
		for (ItemStack item : products.keySet()) {
			out.put(item, (int)(100 * products.get(item)));
		}
		return out;
	}

	private byte[] patchPageProducts(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);
		for (MethodNode method : node.methods) {
			// Only the first constructor found is patched, as the break below ends the method
			// loop.
			if (method.name.equals("<init>")) {
				ArrayList<MethodInsnNode> fix = new ArrayList<MethodInsnNode>();
				ArrayList<MethodInsnNode> altfix = new ArrayList<MethodInsnNode>();
				boolean flag = false;
				for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
					// The first variable instruction followed by a plain instruction and then a
					// method call marks the modifier lookup. getBeeModifier is inserted ahead of
					// it, so an IBeekeepingMode must already be on the stack, and the call two
					// steps on is retargeted to IBeeModifier. flag limits this to one match.
					if (!flag) {
						if (n.getType() == AbstractInsnNode.VAR_INSN && n.getNext().getType() == AbstractInsnNode.INSN && n.getNext().getNext().getType() == AbstractInsnNode.METHOD_INSN) {
							method.instructions.insertBefore(n, new MethodInsnNode(Opcodes.INVOKEINTERFACE, "forestry/api/apiculture/IBeekeepingMode", "getBeeModifier", "()Lforestry/api/apiculture/IBeeModifier;", true));
							((MethodInsnNode) n.getNext().getNext()).owner = "forestry/api/apiculture/IBeeModifier";//Swap Item -> IItemBeeModifier to IBeeModifier
							flag = true;
							continue;
						}
					}
					// Collect every interface call to IAlleleBeeSpecies.getProducts or
					// getSpecialty returning Map; the swaps happen after the scan.
					if (n.getType() == AbstractInsnNode.METHOD_INSN && ((MethodInsnNode) n).itf) {
						if (((MethodInsnNode) n).owner.equals("forestry/api/apiculture/IAlleleBeeSpecies")) {
							if (((MethodInsnNode) n).name.equals("getProducts")) {
								if (((MethodInsnNode) n).desc.equals("()Ljava/util/Map;")) {
									fix.add((MethodInsnNode) n);
								}
							}else if (((MethodInsnNode) n).name.equals("getSpecialty")) {
								if (((MethodInsnNode) n).desc.equals("()Ljava/util/Map;")) {
									altfix.add((MethodInsnNode) n);
								}
							}
						}
					}
				}
				// Both call kinds must be found, or nothing is replaced and only the warning is
				// logged; the getBeeModifier change above stays either way. Each replacement is a
				// static call taking the species, so the receiver already pushed for the interface
				// call becomes its single argument and the stack shape is unchanged.
				if (fix.size() > 0 && altfix.size() > 0) {
					for (MethodInsnNode n : fix) {
						method.instructions.set(n, new MethodInsnNode(Opcodes.INVOKESTATIC, "chocohead/patcher/genetics/Root", "getProducts", "(Lforestry/api/apiculture/IAlleleBeeSpecies;)Ljava/util/Map;", false));
					}
					for (MethodInsnNode n : altfix) {
						method.instructions.set(n, new MethodInsnNode(Opcodes.INVOKESTATIC, "chocohead/patcher/genetics/Root", "getSpecialty", "(Lforestry/api/apiculture/IAlleleBeeSpecies;)Ljava/util/Map;", false));
					}
					PatcherPlugin.Patcher.logger.info("Suceeded in transforming binnie.genetics.gui.AnalystPageProducts");
				}else {
					PatcherPlugin.Patcher.logger.warn("Error in transforming binnie.genetics.gui.AnalystPageProducts");
				}
				
				break;
			}
		}
		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}

	private byte[] patchPageMutations(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);
		for (MethodNode method : node.methods) {
			// Only the first method named getSpecificChance is handled.
			if (method.name.equals("getSpecificChance")) {
				ArrayList<MethodInsnNode> fix = new ArrayList<MethodInsnNode>();
				for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
					if (n.getType() == AbstractInsnNode.METHOD_INSN && ((MethodInsnNode) n).itf) {
						if (((MethodInsnNode) n).name.equals("getAllele0") || ((MethodInsnNode) n).name.equals("getAllele1")) {
							if (((MethodInsnNode) n).desc.equals("()Lforestry/api/genetics/IAllele;")) {
								fix.add((MethodInsnNode) n);
							}
						}
					}
				}
				// Only the return descriptor changes, from IAllele to IAlleleSpecies. Owner and
				// name stay, so the call now needs a getAllele0 or getAllele1 on the same owner
				// that returns IAlleleSpecies.
				if (fix.size() > 0) {
					for (MethodInsnNode n : fix) {
						n.desc = "()Lforestry/api/genetics/IAlleleSpecies;";
					}
					PatcherPlugin.Patcher.logger.info("Suceeded in transforming binnie.genetics.gui.AnalystPageMutations");
				}else {
					PatcherPlugin.Patcher.logger.warn("Error in transforming binnie.genetics.gui.AnalystPageMutations");
				}
				
				break;
			}
		}
		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}

	private byte[] patchPageMutationsSub(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);
		// Counts patched methods up to two: the first method with a match sets ok[0], and any
		// later one sets ok[1]. Success needs two patched methods, whichever of initialise and
		// onRenderBackground they are. Unlike the other patches, every matching method is visited.
		boolean[] ok = {false, false};
		for (MethodNode method : node.methods) {
			if (method.name.equals("initialise") || method.name.equals("onRenderBackground")) {
				ArrayList<MethodInsnNode> fix = new ArrayList<MethodInsnNode>();
				for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
					if (n.getType() == AbstractInsnNode.METHOD_INSN && ((MethodInsnNode) n).itf) {
						if (((MethodInsnNode) n).name.equals("getAllele0") || ((MethodInsnNode) n).name.equals("getAllele1")) {
							if (((MethodInsnNode) n).desc.equals("()Lforestry/api/genetics/IAllele;")) {
								fix.add((MethodInsnNode) n);
							}
						}
					}
				}
				if (fix.size() > 0) {
					for (MethodInsnNode n : fix) {
						n.desc = "()Lforestry/api/genetics/IAlleleSpecies;";
					}
					if (ok[0]) {
						ok[1] = true;
					}else {
						ok[0] = true;
					}
				}
			}
		}
		if (ok[0] && ok[1]) {
			PatcherPlugin.Patcher.logger.info("Suceeded in transforming binnie.genetics.gui.AnalystPageMutations$1");
		}else {
			PatcherPlugin.Patcher.logger.warn("Error in transforming binnie.genetics.gui.AnalystPageMutations$1");
		}
		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}

	private byte[] patchWoodPage(byte[] basicClass) {
		ClassNode node = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(node, 0);
		//Only the first method is patched
		for (MethodNode method : node.methods) {
			ArrayList<AbstractInsnNode> flatten = new ArrayList<AbstractInsnNode>();
			boolean collecting = false;
			// Collection starts at the instruction before the first
			// IAlleleTreeSpecies.getLogStacks interface call and runs up to, but not including,
			// line-number entry 42. If that entry comes before any getLogStacks call, nothing is
			// collected and the warning is logged. Without that entry, collection runs to the end
			// of the method.
			for (AbstractInsnNode n = method.instructions.getFirst(); n != null; n = n.getNext()) {
				if (n.getType() == AbstractInsnNode.METHOD_INSN && ((MethodInsnNode) n).itf) {
					if (((MethodInsnNode) n).owner.equals("forestry/api/arboriculture/IAlleleTreeSpecies")) {
						if (((MethodInsnNode) n).name.equals("getLogStacks")) {
							if (((MethodInsnNode) n).desc.equals("()[Lnet/minecraft/item/ItemStack;")) {
								collecting = true;
								flatten.add(n.getPrevious());//Include the preceding instruction too
							}
						}
					}
				}else if (n.getType() == AbstractInsnNode.LINE && ((LineNumberNode) n).line == 42) {//Mark the end of the section to replace
					break;
				}
				if (collecting) {
					flatten.add(n);
				}
			}
			if (flatten.size() > 0) {
				// The first collected instruction must be a method call, or this cast throws.
				// Removing it leaves whatever it would have consumed on the stack, and that value
				// then feeds getWoodLog as the ITreeGenome.
				MethodInsnNode start = (MethodInsnNode) flatten.get(0);
				flatten.remove(0);//Keep the first instruction as the insertion point
				for (AbstractInsnNode n : flatten) {
					method.instructions.remove(n);
				}
				// The new code stores getWoodLog's result in local 7. Only when that result is not
				// null does it add it to the set in local 6, popping the boolean that add returns.
				InsnList l = new InsnList();
				//speciesgenome.getLogStacks()[0]
				l.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "chocohead/patcher/binniecore/FakeWorld", "getWoodLog", "(Lforestry/api/arboriculture/ITreeGenome;)Lnet/minecraft/item/ItemStack;", false));
				//ItemStack
				l.add(new VarInsnNode(Opcodes.ASTORE, 7));
				l.add(new VarInsnNode(Opcodes.ALOAD, 7));
				LabelNode end = new LabelNode();
				l.add(new JumpInsnNode(Opcodes.IFNULL, end));
				l.add(new VarInsnNode(Opcodes.ALOAD, 6));//The UniqueItemStackSet
				l.add(new VarInsnNode(Opcodes.ALOAD, 7));//ItemStack
				l.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, "binnie/core/util/UniqueItemStackSet", "add", "(Lnet/minecraft/item/ItemStack;)Z", false));
				l.add(new InsnNode(Opcodes.POP));
				l.add(end);
				// The list is inserted after start before start is removed, because start is the
				// only anchor left at that spot.
				method.instructions.insert(start, l);
				method.instructions.remove(start);					
				PatcherPlugin.Patcher.logger.info("Suceeded in transforming binnie.genetics.gui.AnalystPageWood");
			}else {
				PatcherPlugin.Patcher.logger.warn("Error in transforming binnie.genetics.gui.AnalystPageWood");
			}
			break;
		}
		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}

}
