/*
 * Stand-in for ObjectBox's BoxStoreBuilder (objectbox-java), used where ObjectBox's native library is not
 * served (Linux on Arm): takes the model and the entities, and opens the store in the app's files folder,
 * where ObjectBox puts it.
 */
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entities = new ArrayList<>();
    File directory = new File("objectbox", "objectbox");

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        directory = new File(new File(((Context) context).getFilesDir(), "objectbox"), "objectbox");
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
