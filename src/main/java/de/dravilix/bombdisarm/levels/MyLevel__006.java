/*
 * Builds level 6 in its constructor on the small dynamite explosive. After the settings, it
 * assigns the explosive's static layout data to the level's fields and adds the room, the bomb
 * body and three cable models. It then calls MyLevel.GenerateModelAlignments twice: over the addon
 * slots for one analogue addon, and over the module slots for a timer, a pics module and a keypad.
 * The variables filled and results are reused between the two calls, so each group of AddModel
 * calls must come straight after its own call.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonAnalogue;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesDynamiteMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelKeypad;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPics;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveDynamiteSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__006 extends MyLevel {
	public MyLevel__006(BombDisarm game) {
		super(game);

		// enable settings
		SetMistrails(2);
		SetCountdown(3, 0);
		SetNumber(6);

		// select bomb
		mModuleLocations = MyModelExplosiveDynamiteSmall.mModuleLocations;
		mModuleRotations = MyModelExplosiveDynamiteSmall.mModuleRotations;
		mCablesVertical = MyModelExplosiveDynamiteSmall.mCablesVertical;
		mCablesHorizontal = MyModelExplosiveDynamiteSmall.mCablesHorizontal;
		mAddonLocations = MyModelExplosiveDynamiteSmall.mAddonLocations;
		mAddonRotations = MyModelExplosiveDynamiteSmall.mAddonRotations;
		mCameraLocationNormal = MyModelExplosiveDynamiteSmall.mCameraLocationNormal;
		mCameraLocationZoom = MyModelExplosiveDynamiteSmall.mCameraLocationZoom;

		// room (static)
		AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
		// bomb
		AddModel(new MyModelExplosiveDynamiteSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
		// Unlike the plastic levels, the dynamite main cables sit at the origin instead of y = 2.
		AddModel(new MyModelCablesDynamiteMain(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
		// The horizontal cable's position is read from mCablesHorizontal[0], so the layout fields
		// must be assigned before this line, as they are above.
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			mCablesHorizontal[0], new Vector3(0, 0, 0)));
		AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			new Vector3(0, -8, 0), new Vector3(0, 0, 0)));

		// bomb knobs
		boolean[] filled = new boolean[]{true, true, true};
		// All three addon slots are marked filled, yet only results[0] is used, so just one
		// analogue addon is added.
		MyModelAlignment[] results = MyLevel.GenerateModelAlignments(mAddonLocations, mAddonRotations, filled, true, false);
		AddModel(new MyModelAddonAnalogue(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			results[0].mPosition, results[0].mRotation));

		// get module locations + rotations
		filled = new boolean[]{true, true, false, true};
		// Reassigning results discards the addon alignments. The module mask sets the first,
		// second and fourth of four entries, and three results, indices 0 to 2, are read below.
		results = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, filled, true, true);

		// bomb-modules
		AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			results[0].mPosition, results[0].mRotation));
		AddModel(new MyModelPics(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			results[1].mPosition, results[1].mRotation));
		// The keypad takes the third alignment, results[2].
		AddModel(new MyModelKeypad(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			results[2].mPosition, results[2].mRotation));
	}
}
