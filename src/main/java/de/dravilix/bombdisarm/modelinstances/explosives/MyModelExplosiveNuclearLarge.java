package de.dravilix.bombdisarm.modelinstances.explosives;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;

// Body 24 x 26 x 12 centred on (0,0,0). Modules (9 x 10 x 1.5) and addons (6 x 4 x 1)
// stand on its faces, their back face centre at the location, facing outward.
// The serial plate is on the back, centred on (0,9.75,-6).
public class MyModelExplosiveNuclearLarge extends MyModelExplosive
{
	public static final Vector3[] mModuleLocations = new Vector3[] {
		new Vector3(-6.0f, 6.0f, 6.0f),	// 0 front
		new Vector3(6.0f, 6.0f, 6.0f),	// 1 front
		new Vector3(-6.0f, -6.0f, 6.0f),	// 2 front
		new Vector3(6.0f, -6.0f, 6.0f),	// 3 front
		new Vector3(12.0f, 6.0f, 0.0f),	// 4 right side
		new Vector3(12.0f, -6.0f, 0.0f),	// 5 right side
		new Vector3(-12.0f, 6.0f, 0.0f),	// 6 left side
		new Vector3(-12.0f, -6.0f, 0.0f)	// 7 left side
	};
	public static final Vector3[] mModuleRotations = new Vector3[] {
		new Vector3(0.0f, 0.0f, 0.0f),
		new Vector3(0.0f, 0.0f, 0.0f),
		new Vector3(0.0f, 0.0f, 0.0f),
		new Vector3(0.0f, 0.0f, 0.0f),
		new Vector3(0.0f, 90.0f, 0.0f),
		new Vector3(0.0f, 90.0f, 0.0f),
		new Vector3(0.0f, -90.0f, 0.0f),
		new Vector3(0.0f, -90.0f, 0.0f)
	};
	public static final Vector3[] mAddonLocations = new Vector3[] {
		new Vector3(-8.0f, 13.0f, 3.0f),	// 0 top
		new Vector3(0.0f, 13.0f, 3.0f),	// 1 top
		new Vector3(8.0f, 13.0f, 3.0f),	// 2 top
		new Vector3(-8.0f, 13.0f, -3.0f),	// 3 top
		new Vector3(0.0f, 13.0f, -3.0f),	// 4 top
		new Vector3(8.0f, 13.0f, -3.0f)	// 5 top
	};
	public static final Vector3[] mAddonRotations = MyModelExplosivePlasticLarge.mAddonRotations;
	public static final Vector3[] mCablesVertical = new Vector3[] {
		new Vector3(0.0f, 0.0f, 6.0f),
		new Vector3(0.0f, 0.0f, -6.0f)
	};
	public static final Vector3[] mCablesHorizontal = new Vector3[] {
		new Vector3(0.0f, 0.0f, 6.0f),
		new Vector3(0.0f, -12.0f, 6.0f),
		new Vector3(0.0f, 6.0f, -6.0f),
		new Vector3(0.0f, -6.0f, -6.0f)
	};
	public static final Vector3 mCameraLocationNormal = new Vector3(0.0f, 9.0f, 48.0f);
	public static final Vector3 mCameraLocationZoom = new Vector3(0.0f, 0.0f, 20.0f);

	public MyModelExplosiveNuclearLarge(AssetManager xAssetMan, GameProps xProps, GameSettings xSettings, Vector3 xPosition, Vector3 xRotation)
	{
		super(xAssetMan, xProps, xSettings, xPosition, xRotation, GameProps.EXPLOSIVE_NUC);
	}

	@Override
	public String GetModelName()
	{
		return "explosives/explosive_nuclear_large.g3db";
	}
}
