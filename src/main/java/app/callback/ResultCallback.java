/*
 * Single-method callback handing over an AssetManager and ResourceData typed by T.
 */
package app.callback;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g3d.particles.ResourceData;

public interface ResultCallback<T> {
    void onResult(AssetManager assetManager, ResourceData<T> resourceData);
}
