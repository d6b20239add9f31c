/*
 * Mutable holder for a list of text lines that starts empty.
 */
package espi.mynpcs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public class TextBlock {

    public List<class_2561> lines = new ArrayList<>();

}
