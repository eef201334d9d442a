package de.dravilix.bombdisarm.modelinstances.cables;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;

// Wires on the top face at local y = 14: at (0,0,0) on the large plastic, (0,-8,0) on the small bombs.
public class MyModelCablesPlasticUp extends MyModelCables
{
	public MyModelCablesPlasticUp(AssetManager xAssetMan, GameProps xProps, GameSettings xSettings, Vector3 xPosition, Vector3 xRotation)
	{
		super(xAssetMan, xProps, xSettings, xPosition, xRotation);
	}

	@Override
	public String GetModelName()
	{
		return "cables/cables_plastic_up.g3db";
	}
}
