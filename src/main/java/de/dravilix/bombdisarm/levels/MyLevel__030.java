/*
 * Builds level 30 on the large plastic explosive. It sets the mistrails, countdown and number, and
 * copies the explosive's static placement tables into the level fields. It then adds the room, the
 * explosive, a main plastic cable, two vertical and three horizontal cables, an upward plastic
 * cable, three addons and seven disarmable modules. Two GenerateModelAlignments calls share one
 * local variable, first for the addons and then for the modules. So each group must be added right
 * after its own call, and the table fields must be set before any cable or module line reads them.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonKnob;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLcd;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVertical;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelLeds;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMaze;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelWirecut;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticLarge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__030 extends MyLevel
{

	//__________________________________________________________________________________________________________________________________________________________ Constructors
	/**
     * Default constructor for level 30
     */
    public MyLevel__030(BombDisarm game)
    {
        super(game);

        SetMistrails(2);
        SetCountdown(6,0);
        SetNumber(30);
        
        // These are references to, not copies of, the static tables of
        // MyModelExplosivePlasticLarge, so any other level using this explosive shares the same
        // arrays.
        mModuleLocations  = MyModelExplosivePlasticLarge.mModuleLocations;
        mModuleRotations  = MyModelExplosivePlasticLarge.mModuleRotations;

        mCablesVertical   = MyModelExplosivePlasticLarge.mCablesVertical;
        mCablesHorizontal = MyModelExplosivePlasticLarge.mCablesHorizontal;

        mAddonLocations   = MyModelExplosivePlasticLarge.mAddonLocations;
        mAddonRotations   = MyModelExplosivePlasticLarge.mAddonRotations;

        mCameraLocationNormal = MyModelExplosivePlasticLarge.mCameraLocationNormal;
        mCameraLocationZoom   = MyModelExplosivePlasticLarge.mCameraLocationZoom;

        AddModel(new MyModelRoom(                 mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f,0.0f,0.0f), new Vector3(0.0f,0.0f,0.0f) ));
        AddModel(new MyModelExplosivePlasticLarge( mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f,0.0f,0.0f), new Vector3(0.0f,0.0f,0.0f) ));

        // The main plastic cable is the only cable in this level given a nonzero position of its
        // own, 9 in the middle component. The other cables take their positions from the tables or
        // stay at the origin.
        AddModel(new MyModelCablesPlasticMain(  mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f,9.0f,0.0f) , new Vector3(0.0f,0.0f,0.0f) ));

        // Both entries of the vertical table are read, so it needs at least two positions. The
        // second cable is turned 180 in the middle rotation component.
        AddModel(new MyModelCablesVertical(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[0], new Vector3(0.0f,0.0f,0.0f) ));
        AddModel(new MyModelCablesVertical(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[1], new Vector3(0.0f,180.0f,0.0f) ));

        // All three horizontal entries, 0 to 2, are read, so the horizontal table needs at least
        // three positions. Only the cable at entry 2 is turned 180.
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0.0f,0.0f,0.0f) ));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0.0f,0.0f,0.0f) ));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[2], new Vector3(0.0f,180.0f,0.0f) ));

        // The upward plastic cable is placed at the origin with zero rotation, unlike level 27,
        // where it sits at -8.
        AddModel(new MyModelCablesPlasticUp(  mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f,0.0f,0.0f), new Vector3(0.0f,0.0f,0.0f) ));

        // The null start value is replaced by the addon result, which is later overwritten by the
        // module result.
        MyModelAlignment[] alignments = null;

        // addon alignments
        alignments = MyLevel.GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[]{true,true,true,true,true,true}, true, false);

        // The addon call passes six true flags, but only alignments[0] to alignments[2] are read,
        // for the knob, the dip and the lcd addons. These three lines must stay before the module
        // call, which replaces the array.
        AddModel(new MyModelAddonKnob( mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[0].mPosition, alignments[0].mRotation ));
        AddModel(new MyModelAddonDip(  mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[1].mPosition, alignments[1].mRotation ));
        AddModel(new MyModelAddonLcd(  mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[2].mPosition, alignments[2].mRotation ));

        // module alignments
        alignments = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[]{true,true,true,true,true,true,false,true}, true, true);

        // The module call passes eight flags with the seventh false, and true for both trailing
        // arguments, where levels 27 to 29 pass false and true. The seven true flags match the
        // seven modules read from alignments[0] to alignments[6].
        AddModel(new MyModelTimer(     mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[0].mPosition, alignments[0].mRotation  ));
        AddModel(new MyModelButton(    mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[1].mPosition, alignments[1].mRotation  ));
        AddModel(new MyModelLeds(      mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[2].mPosition, alignments[2].mRotation  ));
        AddModel(new MyModelMaze(      mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[3].mPosition, alignments[3].mRotation  ));
        AddModel(new MyModelPassword(  mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[4].mPosition, alignments[4].mRotation  ));
        AddModel(new MyModelTouch(     mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[5].mPosition, alignments[5].mRotation  ));
        // alignments[6] is the last index read, so the module result must hold at least seven
        // entries. Adding an eighth module would read alignments[7], and no true flag is left for
        // it.
        AddModel(new MyModelWirecut(   mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[6].mPosition, alignments[6].mRotation  ));

    }

}
