/*
 * Builds level 59 the same way as level 58. After the base setup and level details, the slot
 * tables of MyModelExplosiveDynamiteSmall are copied into the level's fields before any model is
 * placed from them. The scene holds the room, the explosive, its main cable set, two horizontal
 * cables, an up-cable, two addons and four main modules, and MyModelMorse fills two of the module
 * slots.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLoad;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonMotion;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesDynamiteMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelBraille;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMorse;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveDynamiteSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__059 extends MyLevel
{
	public MyLevel__059(BombDisarm game)
	{ 
		super(game); 

		// Set level details		
		SetMistrails(2);
		SetCountdown(6 ,10);
		SetNumber(59);

		// Use the data block of the explosive model
		mModuleLocations 	= MyModelExplosiveDynamiteSmall.mModuleLocations;
		mModuleRotations 	= MyModelExplosiveDynamiteSmall.mModuleRotations;
		
		// mCablesVertical is assigned but not read in this constructor; only horizontal slots 0
		// and 1 are used below.
		mCablesVertical 	= MyModelExplosiveDynamiteSmall.mCablesVertical;
		mCablesHorizontal	= MyModelExplosiveDynamiteSmall.mCablesHorizontal;
		
		mAddonLocations		= MyModelExplosiveDynamiteSmall.mAddonLocations;
		mAddonRotations		= MyModelExplosiveDynamiteSmall.mAddonRotations;
		
		mCameraLocationNormal	= MyModelExplosiveDynamiteSmall.mCameraLocationNormal;
		mCameraLocationZoom		= MyModelExplosiveDynamiteSmall.mCameraLocationZoom;

		// Generate the base models
		AddModel( new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)) ); 
		AddModel( new MyModelExplosiveDynamiteSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)) ); 
		// This explosive gets MyModelCablesDynamiteMain at the origin, and no vertical cable
		// pieces are placed from mCablesVertical.
		AddModel( new MyModelCablesDynamiteMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)) ); 

		AddModel( new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0f, 0f, 0f)) ); 
		// Slot 1 carries 180 in the y component of its rotation; slot 0 is unrotated.
		AddModel( new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0f, 180f, 0f)) ); 

		// This is the only fixed position here that is not the origin: MyModelCablesPlasticUp is
		// shifted by -8 on y. Level 60 places the same model at the origin.
		AddModel( new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, -8f, 0f), new Vector3(0f, 0f, 0f)) ); 
			
		// Addon modules
		MyModelAlignment[] aAddonAlignments = MyLevel.GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[] { true,true,true}, true, false);

		// Three flags are passed to GenerateModelAlignments, but only alignments 0 and 1 are used.
		AddModel( new MyModelAddonLoad(mGame.mGlobalAssets, mProperties, mGame.mSettings, aAddonAlignments[0].mPosition, aAddonAlignments[0].mRotation) );
		AddModel( new MyModelAddonMotion(mGame.mGlobalAssets, mProperties, mGame.mSettings, aAddonAlignments[1].mPosition, aAddonAlignments[1].mRotation) );
		
		// Main modules
		MyModelAlignment[] aModuleAlignments = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] { true,true,true,true}, false, true);

		// This is the only module call in the document with false as the fourth argument. Index 3
		// is the highest read, so at least four alignments must come back.
		AddModel( new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[0].mPosition, aModuleAlignments[0].mRotation) );
		AddModel( new MyModelBraille(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[1].mPosition, aModuleAlignments[1].mRotation) );
		AddModel( new MyModelMorse(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[2].mPosition, aModuleAlignments[2].mRotation) );
		// These are two separate MyModelMorse instances, each placed from its own alignment slot.
		AddModel( new MyModelMorse(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[3].mPosition, aModuleAlignments[3].mRotation) );
	}
}
