/*
 * Builds level 60 in its constructor. After the base setup and level details, it copies the slot
 * tables of MyModelExplosivePlasticLarge into the level's fields. It then adds the room, the
 * explosive, the cable models and eight main modules through AddModel. No addon model is placed,
 * so the copied addon tables are not read in this constructor. MyModelBraille and MyModelMaze each
 * fill two module slots.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVertical;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelBraille;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMaze;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelSymbols;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticLarge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__060 extends MyLevel
{
	public MyLevel__060(BombDisarm game)
	{ 
		super(game); 

		// Set level details		
		SetMistrails(2);
		SetCountdown(6 ,45);
		SetNumber(60);

		// Use the data block of the explosive model
		mModuleLocations 	= MyModelExplosivePlasticLarge.mModuleLocations;
		mModuleRotations 	= MyModelExplosivePlasticLarge.mModuleRotations;
		
		mCablesVertical 	= MyModelExplosivePlasticLarge.mCablesVertical;
		mCablesHorizontal	= MyModelExplosivePlasticLarge.mCablesHorizontal;
		
		// The addon tables are assigned even though no addon is placed below; they stay in the
		// inherited fields.
		mAddonLocations		= MyModelExplosivePlasticLarge.mAddonLocations;
		mAddonRotations		= MyModelExplosivePlasticLarge.mAddonRotations;
		
		mCameraLocationNormal	= MyModelExplosivePlasticLarge.mCameraLocationNormal;
		// As in the other levels, the camera locations are stored but not read here.
		mCameraLocationZoom		= MyModelExplosivePlasticLarge.mCameraLocationZoom;

		// Generate the base models
		AddModel( new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)) ); 
		AddModel( new MyModelExplosivePlasticLarge(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)) ); 

		// The plastic main cable set is raised by 9 on y, while the room and explosive sit at the
		// origin.
		AddModel( new MyModelCablesPlasticMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 9f, 0f), new Vector3(0f, 0f, 0f)) ); 

		// Level 58 uses MyModelCablesVerticalSmall, but here both vertical slots take
		// MyModelCablesVertical, with slot 1 carrying 180 in y.
		AddModel( new MyModelCablesVertical(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[0], new Vector3(0f, 0f, 0f)) ); 
		AddModel( new MyModelCablesVertical(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[1], new Vector3(0f, 180f, 0f)) ); 

		// There are four horizontal slots: 0 and 1 are unrotated, while 2 and 3 carry 180 in y.
		// mCablesHorizontal must hold at least four entries.
		AddModel( new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0f, 0f, 0f)) ); 
		AddModel( new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0f, 0f, 0f)) ); 
		AddModel( new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[2], new Vector3(0f, 180f, 0f)) ); 
		AddModel( new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[3], new Vector3(0f, 180f, 0f)) ); 

		// This model sits at the origin here, whereas level 59 shifts the same model to -8 on y.
		AddModel( new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)) ); 

		// Addon modules: none 
		
		// Main modules
		MyModelAlignment[] aModuleAlignments = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] { true,true,true,true,true,true,true,true }, true, true);

		// Eight flags are passed and indices 0 to 7 are read. As in the other levels, the timer
		// takes alignment 0, and seven further modules follow in fixed order.
		AddModel( new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[0].mPosition, aModuleAlignments[0].mRotation) );
		AddModel( new MyModelBraille(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[1].mPosition, aModuleAlignments[1].mRotation) );
		AddModel( new MyModelBraille(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[2].mPosition, aModuleAlignments[2].mRotation) );
		AddModel( new MyModelMaze(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[3].mPosition, aModuleAlignments[3].mRotation) );
		AddModel( new MyModelMaze(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[4].mPosition, aModuleAlignments[4].mRotation) );
		AddModel( new MyModelButton(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[5].mPosition, aModuleAlignments[5].mRotation) );
		AddModel( new MyModelSymbols(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[6].mPosition, aModuleAlignments[6].mRotation) );
		// Index 7 is the last alignment read, so adding another module needs
		// GenerateModelAlignments to return a ninth entry.
		AddModel( new MyModelTouch(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[7].mPosition, aModuleAlignments[7].mRotation) );
	}
}
