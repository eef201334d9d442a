/*
 * Describes the tallest semtex bomb as fixed layout tables giving where each module, addon, wire
 * strip and camera sits, and tags the instance with GameProps.EXPLOSIVE_SEM. Location and rotation
 * tables line up by index, so entry i of each describes the same slot.
 */
package de.dravilix.bombdisarm.modelinstances.explosives;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;

// Body 22 x 36 x 12 centred on (0,0,0). Modules (9 x 10 x 1.5) and addons (6 x 4 x 1)
// stand on its faces, their back face centre at the location, facing outward.
// The serial plate is on the left side, centred on (-11,0,0).
public class MyModelExplosiveSemtexHuge extends MyModelExplosive
{
	/**
	 * Three rows 11.5 apart in y sit on the front (z = 6, half the depth of 12) and on the back (z
	 * = -6). Back slots run from right to left in x, so after their 180 turn, slot 6 at x = 5.5
	 * shows top left from behind, just as slot 0 does from the front.
	 */
	public static final Vector3[] mModuleLocations = new Vector3[] {
		new Vector3(-5.5f, 11.5f, 6.0f),	// 0 front
		new Vector3(5.5f, 11.5f, 6.0f),	// 1 front
		new Vector3(-5.5f, 0.0f, 6.0f),	// 2 front
		new Vector3(5.5f, 0.0f, 6.0f),	// 3 front
		new Vector3(-5.5f, -11.5f, 6.0f),	// 4 front
		new Vector3(5.5f, -11.5f, 6.0f),	// 5 front
		new Vector3(5.5f, 11.5f, -6.0f),	// 6 back
		new Vector3(-5.5f, 11.5f, -6.0f),	// 7 back
		new Vector3(5.5f, 0.0f, -6.0f),	// 8 back
		new Vector3(-5.5f, 0.0f, -6.0f),	// 9 back
		new Vector3(5.5f, -11.5f, -6.0f),	// 10 back
		new Vector3(-5.5f, -11.5f, -6.0f)	// 11 back
	};
	/**
	 * Entries 6 to 11 turn 180 about y so the back modules face out along -z.
	 */
	public static final Vector3[] mModuleRotations = new Vector3[] {
		new Vector3(0.0f, 0.0f, 0.0f),
		new Vector3(0.0f, 0.0f, 0.0f),
		new Vector3(0.0f, 0.0f, 0.0f),
		new Vector3(0.0f, 0.0f, 0.0f),
		new Vector3(0.0f, 0.0f, 0.0f),
		new Vector3(0.0f, 0.0f, 0.0f),
		new Vector3(0.0f, 180.0f, 0.0f),
		new Vector3(0.0f, 180.0f, 0.0f),
		new Vector3(0.0f, 180.0f, 0.0f),
		new Vector3(0.0f, 180.0f, 0.0f),
		new Vector3(0.0f, 180.0f, 0.0f),
		new Vector3(0.0f, 180.0f, 0.0f)
	};
	/**
	 * y = 18 is half the body height of 36, so the addons stand on the top face, in two rows at z
	 * = ±3 with x steps of 7.5.
	 */
	public static final Vector3[] mAddonLocations = new Vector3[] {
		new Vector3(-7.5f, 18.0f, 3.0f),	// 0 top
		new Vector3(0.0f, 18.0f, 3.0f),	// 1 top
		new Vector3(7.5f, 18.0f, 3.0f),	// 2 top
		new Vector3(-7.5f, 18.0f, -3.0f),	// 3 top
		new Vector3(0.0f, 18.0f, -3.0f),	// 4 top
		new Vector3(7.5f, 18.0f, -3.0f)	// 5 top
	};
	/**
	 * This is the same array object as in MyModelExplosivePlasticLarge, so a change to one changes
	 * both.
	 */
	public static final Vector3[] mAddonRotations = MyModelExplosivePlasticLarge.mAddonRotations;
	/**
	 * This array is shared with MyModelExplosiveNuclearLarge in the same way: one strip on each
	 * face at z = ±6.
	 */
	public static final Vector3[] mCablesVertical = MyModelExplosiveNuclearLarge.mCablesVertical;
	/**
	 * Each face gets four strips. ±5.75 lies midway between module rows at 0 and ±11.5, and ±17.25
	 * lies just inside the top and bottom edges at ±18.
	 */
	public static final Vector3[] mCablesHorizontal = new Vector3[] {
		new Vector3(0.0f, 5.75f, 6.0f),
		new Vector3(0.0f, -5.75f, 6.0f),
		new Vector3(0.0f, 17.25f, 6.0f),
		new Vector3(0.0f, -17.25f, 6.0f),
		new Vector3(0.0f, 5.75f, -6.0f),
		new Vector3(0.0f, -5.75f, -6.0f),
		new Vector3(0.0f, 17.25f, -6.0f),
		new Vector3(0.0f, -17.25f, -6.0f)
	};
	/**
	 * The camera is farther out than for the other bombs ((0,7,36) on the small plastic, (0,9,48)
	 * on the large nuclear), in step with the 36-tall body.
	 */
	public static final Vector3 mCameraLocationNormal = new Vector3(0.0f, 11.0f, 56.0f);
	public static final Vector3 mCameraLocationZoom = new Vector3(0.0f, 0.0f, 20.0f);

	public MyModelExplosiveSemtexHuge(AssetManager xAssetMan, GameProps xProps, GameSettings xSettings, Vector3 xPosition, Vector3 xRotation)
	{
		super(xAssetMan, xProps, xSettings, xPosition, xRotation, GameProps.EXPLOSIVE_SEM);
	}

	@Override
	public String GetModelName()
	{
		return "explosives/explosive_semtex_huge.g3db";
	}
}
