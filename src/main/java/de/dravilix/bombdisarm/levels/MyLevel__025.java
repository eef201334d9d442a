/*
 * Builds level 25 entirely in its constructor: it calls SetMistrails with 2, SetCountdown with 5
 * and 0 and SetNumber with 25, then points the inherited placement fields at the large plastic
 * explosive's static data. It then adds the room, the explosive, cables on two vertical and four
 * horizontal slots, no addons and eight disarmable modules. Module positions come from one
 * GenerateModelAlignments call over the module fields, with a mask whose eight entries are all
 * true.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVertical;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelKeypad;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelWirecut;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticLarge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__025 extends MyLevel {
	
	public MyLevel__025(BombDisarm game){
		super(game);

		SetMistrails(2);
		SetCountdown(5, 0);
		SetNumber(25);
		
		
		// As in the other plastic explosive levels, the cable arrays are shared by reference with
		// the explosive class's static fields rather than copied.
		mModuleLocations = MyModelExplosivePlasticLarge.mModuleLocations;
		mModuleRotations = MyModelExplosivePlasticLarge.mModuleRotations;
		mCablesVertical = MyModelExplosivePlasticLarge.mCablesVertical;
		mCablesHorizontal = MyModelExplosivePlasticLarge.mCablesHorizontal;
		mAddonLocations = MyModelExplosivePlasticLarge.mAddonLocations;
		mAddonRotations = MyModelExplosivePlasticLarge.mAddonRotations;
		mCameraLocationNormal = MyModelExplosivePlasticLarge.mCameraLocationNormal;
		mCameraLocationZoom = MyModelExplosivePlasticLarge.mCameraLocationZoom;

        
        // ### Room ###
        AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,0,0), new Vector3(0,0,0)));

        // ### Explosive ###
        AddModel(new MyModelExplosivePlasticLarge(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,0,0), new Vector3(0,0,0)));

        // ### Cables ###
        AddModel(new MyModelCablesPlasticMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 9, 0), new Vector3(0, 0, 0)));
        // Vertical Cables
        AddModel(new MyModelCablesVertical(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[0], new Vector3(0, 0, 0)));
        // The second vertical cable is set apart from the first only by 180 in the y component of
        // its rotation.
        AddModel(new MyModelCablesVertical(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[1], new Vector3(0, 180, 0)));
        // Horizontal Cables
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0, 0, 0)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0, 0, 0)));
        // Horizontal slots 2 and 3 get a y rotation of 180 while slots 0 and 1 keep zero, so
        // mCablesHorizontal must hold at least four entries for this level.
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[2], new Vector3(0, 180, 0)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[3], new Vector3(0, 180, 0)));
        // Plastic top
        AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

        // ### Addons ###
        // Has no addons!

        // ### Disarmables ###
        MyModelAlignment[] tModules = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[]{true, true, true, true, true, true, true, true}, true, true);
        // All eight returned alignments are used, with the timer first, so the call must return at
        // least eight.
        AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, tModules[0].mPosition, tModules[0].mRotation));
        AddModel(new MyModelButton(mGame.mGlobalAssets, mProperties, mGame.mSettings, tModules[1].mPosition, tModules[1].mRotation));
        // The button appears twice, on alignments 1 and 2; each is a separate instance created and
        // added on its own.
        AddModel(new MyModelButton(mGame.mGlobalAssets, mProperties, mGame.mSettings, tModules[2].mPosition, tModules[2].mRotation));
        AddModel(new MyModelKeypad(mGame.mGlobalAssets, mProperties, mGame.mSettings, tModules[3].mPosition, tModules[3].mRotation));
        AddModel(new MyModelPassword(mGame.mGlobalAssets, mProperties, mGame.mSettings, tModules[4].mPosition, tModules[4].mRotation));
        // The password module is likewise added twice, on alignments 4 and 5.
        AddModel(new MyModelPassword(mGame.mGlobalAssets, mProperties, mGame.mSettings, tModules[5].mPosition, tModules[5].mRotation));
        AddModel(new MyModelWirecut(mGame.mGlobalAssets, mProperties, mGame.mSettings, tModules[6].mPosition, tModules[6].mRotation));
        // Alignment 7 is the last index used; any index past the end of the returned array throws
        // ArrayIndexOutOfBoundsException.
        AddModel(new MyModelTouch(mGame.mGlobalAssets, mProperties, mGame.mSettings, tModules[7].mPosition, tModules[7].mRotation));

	}
}
