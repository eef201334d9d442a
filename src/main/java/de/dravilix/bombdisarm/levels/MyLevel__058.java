/*
 * Builds level 58 entirely in its constructor. After the base MyLevel setup it sets the mistrail
 * count, countdown and level number, copies the slot tables of MyModelExplosiveSemtexHuge into the
 * level's own fields, and then registers each scene model through AddModel. Models are added in
 * this order: room, explosive, cables, five addon models, then eleven main modules. Cable, addon
 * and module positions are read from those slot tables, so the tables must be assigned before any
 * AddModel call that indexes them. Addon and module positions come from
 * MyLevel.GenerateModelAlignments, whose returned array is read by fixed index.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonAnalogue;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonBat;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLcd;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLoad;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesSemtexUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVerticalSmall;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelEnigma;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelHal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelKeypad;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelLeds;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMaze;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMorse;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPics;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelWirecut;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveSemtexHuge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__058 extends MyLevel
{
	public MyLevel__058(BombDisarm game)
	{ 
		super(game); 

		// Set level details		
		SetMistrails(2);
		// Each level passes its own two-value pair to SetCountdown: 9 and 0 here, 6 and 10 in
		// level 59, 6 and 45 in level 60.
		SetCountdown(9 ,0);
		SetNumber(58);

		// Use the data block of the explosive model
		mModuleLocations 	= MyModelExplosiveSemtexHuge.mModuleLocations;
		mModuleRotations 	= MyModelExplosiveSemtexHuge.mModuleRotations;
		
		// mCablesVertical and mCablesHorizontal are indexed as arrays below. Assigning them passes
		// the explosive class's own static arrays by reference, so an element written through the
		// level would be seen by every level built on MyModelExplosiveSemtexHuge.
		mCablesVertical 	= MyModelExplosiveSemtexHuge.mCablesVertical;
		mCablesHorizontal	= MyModelExplosiveSemtexHuge.mCablesHorizontal;
		
		mAddonLocations		= MyModelExplosiveSemtexHuge.mAddonLocations;
		mAddonRotations		= MyModelExplosiveSemtexHuge.mAddonRotations;
		
		// Both camera locations are stored in inherited fields; nothing in this constructor reads
		// them.
		mCameraLocationNormal	= MyModelExplosiveSemtexHuge.mCameraLocationNormal;
		mCameraLocationZoom		= MyModelExplosiveSemtexHuge.mCameraLocationZoom;

		// Generate the base models
		AddModel( new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)) ); 
		// The room and the explosive both use the zero position and zero rotation. The cable and
		// module positions below are taken straight from the explosive's tables with no offset
		// added.
		AddModel( new MyModelExplosiveSemtexHuge(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)) ); 

		// The fourth argument is the position and the fifth is the rotation. The two vertical
		// cable slots differ only in that slot 1 carries 180 in the y component of its rotation.
		AddModel( new MyModelCablesVerticalSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[0], new Vector3(0f, 0f, 0f)) ); 
		AddModel( new MyModelCablesVerticalSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[1], new Vector3(0f, 180f, 0f)) ); 

		// Horizontal slots 0 to 3 keep zero rotation and slots 4 to 6 get 180 in y. Seven entries
		// of mCablesHorizontal are read, so the table must hold at least seven.
		AddModel( new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0f, 0f, 0f)) ); 
		AddModel( new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0f, 0f, 0f)) ); 
		AddModel( new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[2], new Vector3(0f, 0f, 0f)) ); 
		AddModel( new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[3], new Vector3(0f, 0f, 0f)) ); 
		AddModel( new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[4], new Vector3(0f, 180f, 0f)) ); 
		AddModel( new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[5], new Vector3(0f, 180f, 0f)) );
		AddModel( new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[6], new Vector3(0f, 180f, 0f)) ); 

		// MyModelCablesSemtexUp is placed at the origin with zero rotation rather than from a
		// cable slot.
		AddModel( new MyModelCablesSemtexUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)) ); 
		
		// Addon modules
		MyModelAlignment[] aAddonAlignments = MyLevel.GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[] { true,true,true,true,true,true }, true, false);

		// The five addons take alignments 0 to 4 in this fixed order. Each model reads mPosition
		// and mRotation from the same alignment entry.
		AddModel( new MyModelAddonLcd(mGame.mGlobalAssets, mProperties, mGame.mSettings, aAddonAlignments[0].mPosition, aAddonAlignments[0].mRotation) );
		AddModel( new MyModelAddonAnalogue(mGame.mGlobalAssets, mProperties, mGame.mSettings, aAddonAlignments[1].mPosition, aAddonAlignments[1].mRotation) );
		AddModel( new MyModelAddonLoad(mGame.mGlobalAssets, mProperties, mGame.mSettings, aAddonAlignments[2].mPosition, aAddonAlignments[2].mRotation) );
		AddModel( new MyModelAddonBat(mGame.mGlobalAssets, mProperties, mGame.mSettings, aAddonAlignments[3].mPosition, aAddonAlignments[3].mRotation) );
		AddModel( new MyModelAddonDip(mGame.mGlobalAssets, mProperties, mGame.mSettings, aAddonAlignments[4].mPosition, aAddonAlignments[4].mRotation) );
		
		// Main modules
		MyModelAlignment[] aModuleAlignments = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] { true,true,true,true,true,true,true,true,true,true,true }, true, true);

		// The timer takes alignment 0 and the ten other modules take 1 to 10. Index 10 is read, so
		// GenerateModelAlignments must return at least eleven entries, otherwise Java throws
		// ArrayIndexOutOfBoundsException.
		AddModel( new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[0].mPosition, aModuleAlignments[0].mRotation) );
		AddModel( new MyModelEnigma(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[1].mPosition, aModuleAlignments[1].mRotation) );
		AddModel( new MyModelHal(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[2].mPosition, aModuleAlignments[2].mRotation) );
		AddModel( new MyModelKeypad(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[3].mPosition, aModuleAlignments[3].mRotation) );
		AddModel( new MyModelLeds(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[4].mPosition, aModuleAlignments[4].mRotation) );
		AddModel( new MyModelMaze(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[5].mPosition, aModuleAlignments[5].mRotation) );
		AddModel( new MyModelMorse(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[6].mPosition, aModuleAlignments[6].mRotation) );
		AddModel( new MyModelPassword(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[7].mPosition, aModuleAlignments[7].mRotation) );
		AddModel( new MyModelPics(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[8].mPosition, aModuleAlignments[8].mRotation) );
		AddModel( new MyModelTouch(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[9].mPosition, aModuleAlignments[9].mRotation) );
		AddModel( new MyModelWirecut(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[10].mPosition, aModuleAlignments[10].mRotation) );
		
	}
}
