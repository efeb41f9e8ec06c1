// Stand-in for FML's ArtifactVersion: a mod id with an optional version range.
package cpw.mods.fml.common.versioning;

public class ArtifactVersion {
	private final String label, range;

	public ArtifactVersion(String label, String range) {
		this.label = label;
		this.range = range;
	}

	@Override
	public String toString() {
		return range == null ? label : label + "@" + range;
	}
}
