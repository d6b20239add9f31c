/*
 * Contract for objects that carry a version number and write themselves into a given compound,
 * with registries passed in.
 */
package espi.mynpcs;

import net.minecraft.class_2487;
import net.minecraft.class_7225;

public interface ICompatibilty {

    int getVersion();

    void setVersion(int value);

    class_2487 save(class_7225.class_7874 registries, class_2487 compound);

}
