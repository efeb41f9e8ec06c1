// Stand-in for FML's postInit event.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {}
