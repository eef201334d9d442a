/*
 * Builds level 3 in its constructor. It sets the level's settings and points the level's layout
 * fields at the small plastic explosive's static data. It then adds the room, the bomb body and
 * two cable models. Last, it places a timer and a button at module alignments returned by
 * MyLevel.GenerateModelAlignments, which reads the layout fields assigned just before it.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__003 extends MyLevel {
	public MyLevel__003(BombDisarm game) {
		super(game);

		// enable settings
		SetMistrails(2);
		// SetMistrails and SetCountdown get the same values in levels 3, 6 and 7; here only
		// SetNumber differs between them.
		SetCountdown(3, 0);
		SetNumber(3);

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
		// Room and bomb sit at the origin with zero rotation, while the cable models are shifted
		// only on y: the main cables up by 2 and the upper cables down to -8.
		AddModel(new MyModelCablesPlasticMain(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			new Vector3(0, 2, 0), new Vector3(0, 0, 0)));
		AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			new Vector3(0, -8, 0), new Vector3(0, 0, 0)));

		// get module locations + rotations
		boolean[] filled = new boolean[]{true, false, false, true};
		// The mask has four entries with the first and last set, and two results, indices 0 and 1,
		// are read below. Levels 6 and 7 pass true for the first flag where this level passes
		// false.
		MyModelAlignment[] results = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, filled, false, true);

		// bomb-modules
		AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			results[0].mPosition, results[0].mRotation));
		AddModel(new MyModelButton(mGame.mGlobalAssets, mProperties, mGame.mSettings,
			results[1].mPosition, results[1].mRotation));
	}
}
