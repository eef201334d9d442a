/*
 * Builds level 7 in its constructor on the small plastic explosive, the same bomb as level 3 but
 * with more parts. After the settings and the layout fields, it adds the room, the bomb body, main
 * and upper cables, and two horizontal cables. It then calls MyLevel.GenerateModelAlignments once
 * over the addon slots, for an analogue and a dip addon, and once over the module slots, for a
 * timer, pics, keypad and button. The shared variables filled and results are overwritten by the
 * second call, so the addon models must be added before it.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonAnalogue;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelKeypad;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPics;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__007 extends MyLevel {
	public MyLevel__007(BombDisarm game) {
		super(game);

		// enable settings
		SetMistrails(2);
		SetCountdown(3, 0);
		SetNumber(7);

		// select bomb
		mModuleLocations = MyModelExplosivePlasticSmall.mModuleLocations;
		mModuleRotations = MyModelExplosivePlasticSmall.mModuleRotations;
		mCablesVertical = MyModelExplosivePlasticSmall.mCablesVertical;
		mCablesHorizontal = MyModelExplosivePlasticSmall.mCablesHorizontal;
		mAddonLocations = MyModelExplosivePlasticSmall.mAddonLocations;
		mAddonRotations = MyModelExplosivePlasticSmall.mAddonRotations;
		mCameraLocationNormal = MyModelExplosivePlasticSmall.mCameraLocationNormal;
		mCameraLocationZoom = MyModelExplosivePlasticSmall.mCameraLocationZoom;

		// room (static)
		AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
		// bomb
		AddModel(new MyModelExplosivePlasticSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
		AddModel(new MyModelCablesPlasticMain(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			new Vector3(0, 2, 0), new Vector3(0, 0, 0)));
		// The first horizontal cable uses mCablesHorizontal[0] with zero rotation.
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			mCablesHorizontal[0], new Vector3(0, 0, 0)));
		// The second uses mCablesHorizontal[1] and differs from the first only in a rotation whose
		// y component is 180, so both entries of mCablesHorizontal must exist for this bomb.
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			mCablesHorizontal[1], new Vector3(0, 180, 0)));
		AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			new Vector3(0, -8, 0), new Vector3(0, 0, 0)));

		// bomb knobs
		boolean[] filled = new boolean[]{true, true, true};
		// Three addon slots are marked filled, but only results[0] and results[1] are read: the
		// analogue addon takes the first and the dip addon the second.
		MyModelAlignment[] results = MyLevel.GenerateModelAlignments(mAddonLocations, mAddonRotations, filled, true, false);
		AddModel(new MyModelAddonAnalogue(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			results[0].mPosition, results[0].mRotation));
		AddModel(new MyModelAddonDip(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			results[1].mPosition, results[1].mRotation));

		// get module locations + rotations
		filled = new boolean[]{true, true, true, true};
		// Every entry of the four-slot module mask is set, and all four results, indices 0 to 3,
		// are read below, one per module.
		results = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, filled, true, true);

		// bomb-modules
		AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			results[0].mPosition, results[0].mRotation));
		AddModel(new MyModelPics(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			results[1].mPosition, results[1].mRotation));
		AddModel(new MyModelKeypad(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			results[2].mPosition, results[2].mRotation));
		// The button takes the last alignment, results[3], after the timer, pics and keypad.
		AddModel(new MyModelButton(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			results[3].mPosition, results[3].mRotation));
	}
}
