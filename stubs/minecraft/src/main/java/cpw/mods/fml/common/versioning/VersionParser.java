// Stand-in for FML's VersionParser: reads "modid" or "modid@range".
package cpw.mods.fml.common.versioning;

public class VersionParser {
	public static ArtifactVersion parseVersionReference(String reference) {
		int at = reference.indexOf('@');
		return at < 0 ? new ArtifactVersion(reference, null) : new ArtifactVersion(reference.substring(0, at), reference.substring(at + 1));
	}
}
