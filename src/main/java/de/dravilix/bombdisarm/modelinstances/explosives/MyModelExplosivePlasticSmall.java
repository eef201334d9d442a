package de.dravilix.bombdisarm.modelinstances.explosives;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;

// Body 22 x 12 x 10 centred on (0,0,0). Modules (9 x 10 x 1.5) and addons (6 x 4 x 1)
// stand on its faces, their back face centre at the location, facing outward.
// The serial plate is on the left side, centred on (-11,1.5,0).
public class MyModelExplosivePlasticSmall extends MyModelExplosive
{
	public static final Vector3[] mModuleLocations = MyModelExplosiveDynamiteSmall.mModuleLocations;
	public static final Vector3[] mModuleRotations = MyModelExplosiveDynamiteSmall.mModuleRotations;
	public static final Vector3[] mAddonLocations = MyModelExplosiveDynamiteSmall.mAddonLocations;
	public static final Vector3[] mAddonRotations = MyModelExplosiveDynamiteSmall.mAddonRotations;
	public static final Vector3[] mCablesVertical = MyModelExplosiveDynamiteSmall.mCablesVertical;
	public static final Vector3[] mCablesHorizontal = MyModelExplosiveDynamiteSmall.mCablesHorizontal;
	public static final Vector3 mCameraLocationNormal = new Vector3(0.0f, 7.0f, 36.0f);
	public static final Vector3 mCameraLocationZoom = new Vector3(0.0f, 0.0f, 20.0f);

	public MyModelExplosivePlasticSmall(AssetManager xAssetMan, GameProps xProps, GameSettings xSettings, Vector3 xPosition, Vector3 xRotation)
	{
		super(xAssetMan, xProps, xSettings, xPosition, xRotation, GameProps.EXPLOSIVE_C4);
	}

	@Override
	public String GetModelName()
	{
		return "explosives/explosive_plastic_small.g3db";
	}
}
