// Stand-in for Binnie's Mods' CraftGUI widgets: nothing is drawn here; a widget keeps what it would show, in order,
// and its window calls it to set itself up and to draw its background.
package binnie.craftgui.core;

import java.util.ArrayList;
import java.util.List;

public class Widget {
	public final List<Object> shown = new ArrayList<Object>();

	public void initialise() {}

	public void onRenderBackground() {}
}
