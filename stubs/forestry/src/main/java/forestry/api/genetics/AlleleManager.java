// Stand-in for Forestry 4's AlleleManager: every registered allele by its uid.
package forestry.api.genetics;

import java.util.LinkedHashMap;
import java.util.Map;

public class AlleleManager {
	public static final Map<String, IAllele> alleleRegistry = new LinkedHashMap<String, IAllele>();

	public static <T extends IAllele> T registerAllele(T allele) {
		alleleRegistry.put(allele.getUID(), allele);
		return allele;
	}
}
