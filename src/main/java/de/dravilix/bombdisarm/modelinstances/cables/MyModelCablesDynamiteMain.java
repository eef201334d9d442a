/*
 * Supplies the wire model that wraps the dynamite bundle: its only override names the asset file,
 * while the placement and rotation arguments go unchanged to MyModelCables.
 */
package de.dravilix.bombdisarm.modelinstances.cables;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;

// Wires around the dynamite bundle, placed at (0,0,0).
public class MyModelCablesDynamiteMain extends MyModelCables
{
	public MyModelCablesDynamiteMain(AssetManager xAssetMan, GameProps xProps, GameSettings xSettings, Vector3 xPosition, Vector3 xRotation)
	{
		super(xAssetMan, xProps, xSettings, xPosition, xRotation);
	}

	@Override
	public String GetModelName()
	{
		return "cables/cables_dynamite_main.g3db";
	}
}
