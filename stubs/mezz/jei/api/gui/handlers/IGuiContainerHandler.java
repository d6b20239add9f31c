// Stand-in for JEI API IGuiContainerHandler: host code for running the mod, not the mod's own.
package mezz.jei.api.gui.handlers;

import java.util.List;

import net.minecraft.class_465;
import net.minecraft.class_768;

public interface IGuiContainerHandler<T extends class_465<?>> {
    List<class_768> getGuiExtraAreas(T containerScreen);
}
