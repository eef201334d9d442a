/*
 * Builds level 29 with the same large nuclear explosive, cable set, mistrails and countdown values
 * as level 28, but adds a knob addon and a different set of five modules. GenerateModelAlignments
 * is called twice, first on the addon tables and then on the module tables, and both results go
 * into the one local alignments variable. The second call replaces the first array, so the knob
 * must be added between the two calls. Moved later, it would read alignments[0] of the module
 * result and land on the timer's slot.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonKnob;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesNuclearUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVertical;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelLeds;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPics;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelSymbols;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveNuclearLarge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__029 extends MyLevel
{

	//__________________________________________________________________________________________________________________________________________________________ Constructors
	/**
     * Default constructor for level 29
     */
    public MyLevel__029(BombDisarm game)
    {
        super(game);

        SetMistrails(2);
        SetCountdown(3,30);
        SetNumber(29);
        
        // These assignments store references to the explosive's static tables, not copies. Level
        // 28 holds the same references, so writing into these arrays from either level would
        // affect both.
        mModuleLocations  = MyModelExplosiveNuclearLarge.mModuleLocations;
        mModuleRotations  = MyModelExplosiveNuclearLarge.mModuleRotations;

        mCablesVertical   = MyModelExplosiveNuclearLarge.mCablesVertical;
        mCablesHorizontal = MyModelExplosiveNuclearLarge.mCablesHorizontal;

        mAddonLocations   = MyModelExplosiveNuclearLarge.mAddonLocations;
        mAddonRotations   = MyModelExplosiveNuclearLarge.mAddonRotations;

        mCameraLocationNormal = MyModelExplosiveNuclearLarge.mCameraLocationNormal;
        mCameraLocationZoom   = MyModelExplosiveNuclearLarge.mCameraLocationZoom;

        AddModel(new MyModelRoom(                  mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f,0.0f,0.0f), new Vector3(0.0f,0.0f,0.0f) ));
        AddModel(new MyModelExplosiveNuclearLarge( mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f,0.0f,0.0f), new Vector3(0.0f,0.0f,0.0f) ));

        // As in level 28, there is one vertical cable from entry 0 with zero rotation.
        AddModel(new MyModelCablesVertical(   mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[0]  , new Vector3(0.0f,0.0f,0.0f) ));
        AddModel(new MyModelCablesHorizontal( mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0.0f,0.0f,0.0f) ));
        // Entry 2 of the horizontal table is used and entry 1 is skipped, so the table needs at
        // least three entries; this cable is the one turned by 180.
        AddModel(new MyModelCablesHorizontal( mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[2], new Vector3(0.0f,180.0f,0.0f) ));
        AddModel(new MyModelCablesNuclearUp(  mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f,0.0f,0.0f), new Vector3(0.0f,0.0f,0.0f) ));


        // The variable is reused: it first holds the addon alignments and is then overwritten with
        // the module alignments.
        MyModelAlignment[] alignments = null;

        // addon alignments
        alignments = MyLevel.GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[]{true,true,true,true,true,true}, true, false);
        // The addon call passes six true flags, but only alignments[0] is read here, so no addon
        // model is placed at the other addon locations in this level.
        AddModel(new MyModelAddonKnob( mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[0].mPosition, alignments[0].mRotation ));

        // module alignments
        alignments = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[]{true,true,true,false,true,true}, false, true);

        // The module call above uses the same six flags as level 28, with the fourth false. The
        // five modules read alignments[0] to alignments[4], one per true flag, with the timer
        // again first.
        AddModel(new MyModelTimer(     mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[0].mPosition, alignments[0].mRotation  ));
        AddModel(new MyModelLeds(       mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[1].mPosition, alignments[1].mRotation  ));
        AddModel(new MyModelPassword( mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[2].mPosition, alignments[2].mRotation  ));
        AddModel(new MyModelPics(       mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[3].mPosition, alignments[3].mRotation  ));
        // alignments[4] is the last entry read, so the module result must hold at least five
        // entries.
        AddModel(new MyModelSymbols(    mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[4].mPosition, alignments[4].mRotation  ));

    }

}
