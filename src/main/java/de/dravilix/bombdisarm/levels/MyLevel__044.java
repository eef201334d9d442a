/*
 * Builds mission 44. It first sets the mission values, then takes the slot layout of a small
 * dynamite bomb from that explosive's static arrays. After that it registers the room, the bomb,
 * its cables, one addon and four modules through AddModel. The cable and alignment steps index the
 * layout fields, so the layout assignments have to come before those AddModel calls.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonKnob;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesDynamiteMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelHal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMorse;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveDynamiteSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__044 extends MyLevel {
	public MyLevel__044(BombDisarm game) {
		super(game);

		// mission properties
		SetMistrails(2);
		// SetCountdown gets the pair 6 and 0; how MyLevel reads the two numbers is decided there.
		SetCountdown(6, 0);
		SetNumber(44);

		// bomb properties
		mModuleLocations = MyModelExplosiveDynamiteSmall.mModuleLocations;
		mModuleRotations = MyModelExplosiveDynamiteSmall.mModuleRotations;
		mCablesVertical = MyModelExplosiveDynamiteSmall.mCablesVertical;
		mCablesHorizontal = MyModelExplosiveDynamiteSmall.mCablesHorizontal;
		mAddonLocations = MyModelExplosiveDynamiteSmall.mAddonLocations;
		mAddonRotations = MyModelExplosiveDynamiteSmall.mAddonRotations;
		mCameraLocationNormal = MyModelExplosiveDynamiteSmall.mCameraLocationNormal;
		mCameraLocationZoom = MyModelExplosiveDynamiteSmall.mCameraLocationZoom;

		// general models
		AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

		// explosives
		AddModel(new MyModelExplosiveDynamiteSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

		// cables
		AddModel(new MyModelCablesDynamiteMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
		// The first two horizontal cable positions come from the layout. The second cable gets a
		// 180 rotation on the middle component, while the first keeps zero rotation.
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0, 0, 0)));
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0, 180, 0)));
		// This cable does not take a position from the layout. It sits at a fixed offset of -8 on
		// the second axis.
		AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, -8, 0), new Vector3(0, 0, 0)));

		// addons
		MyModelAlignment[] alignment = MyLevel.GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[] { true, true, true }, true, false);
		AddModel(new MyModelAddonKnob(mGame.mGlobalAssets, mProperties, mGame.mSettings, alignment[0].mPosition, alignment[0].mRotation));

		// modules
		alignment = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] { true, true, true, true }, false, true);
		AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, alignment[0].mPosition, alignment[0].mRotation));
		AddModel(new MyModelHal(mGame.mGlobalAssets, mProperties, mGame.mSettings, alignment[1].mPosition, alignment[1].mRotation));
		AddModel(new MyModelMorse(mGame.mGlobalAssets, mProperties, mGame.mSettings, alignment[2].mPosition, alignment[2].mRotation));
		AddModel(new MyModelTouch(mGame.mGlobalAssets, mProperties, mGame.mSettings, alignment[3].mPosition, alignment[3].mRotation));
	}
}
