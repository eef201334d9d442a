/*
 * Builds level 39 entirely in its constructor, with nothing left to run afterwards. It sets the
 * level values, points the inherited placement fields at the tables of the small plastic
 * explosive, and adds the fixed scene models. Then it places four disarmable modules at alignments
 * returned by MyLevel.GenerateModelAlignments. Every model gets the game's global assets, the
 * level's mProperties and the game settings. Those tables must be assigned before the cable and
 * alignment calls further down read them.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelHal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelKeypad;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

/**
 * Level 39
 * <br>
 * @category Level
 */
public class MyLevel__039 extends MyLevel {

    // -=( LEVEL )=-----------------------------------------------------------------------------------------------------

    public MyLevel__039(final BombDisarm game) {

        // Java requires the superclass constructor to run first, and every later line reads
        // inherited state such as mGame and mProperties. So no statement can be moved above this
        // call.
        super(game);
        SetMistrails(2);
        // The countdown is set per level: 3 and 0 here, compared with 6 and 30 for levels 40 and
        // 41, 4 and 30 for level 42, and 5 and 30 for level 43.
        SetCountdown(3, 0);
        SetNumber(39);

        // Positions and rotations taken from the explosive model class
        mModuleLocations    = MyModelExplosivePlasticSmall.mModuleLocations;
        // Every table comes from the same explosive class as the MyModelExplosivePlasticSmall
        // added below. This keeps module, cable, addon and camera positions consistent with the
        // explosive shape actually shown.
        mModuleRotations    = MyModelExplosivePlasticSmall.mModuleRotations;
        mCablesVertical     = MyModelExplosivePlasticSmall.mCablesVertical;
        // mCablesHorizontal is indexed below, so it is an array. This assignment shares the
        // explosive class's static array instead of copying it, so writing into it here would
        // alter it for every level built on this explosive.
        mCablesHorizontal   = MyModelExplosivePlasticSmall.mCablesHorizontal;
        mAddonLocations     = MyModelExplosivePlasticSmall.mAddonLocations;
        mAddonRotations     = MyModelExplosivePlasticSmall.mAddonRotations;
        // Both camera positions follow the chosen explosive rather than being set per level, so
        // switching the explosive class also changes the view.
        mCameraLocationNormal = MyModelExplosivePlasticSmall.mCameraLocationNormal;
        mCameraLocationZoom   = MyModelExplosivePlasticSmall.mCameraLocationZoom;

        // -=( Static model instances )=----------------------------------------------------------------------------------

        // -=( Room (location and rotation of zero) )=-
        AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f, 0.0f, 0.0f), new Vector3(0.0f, 0.0f, 0.0f)));

        // -=( Explosive )=-
        AddModel(new MyModelExplosivePlasticSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f, 0.0f, 0.0f), new Vector3(0.0f, 0.0f, 0.0f)));

        // -=( Plastic wires for explosive )=-
        AddModel(new MyModelCablesPlasticMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f, 2.0f, 0.0f), new Vector3(0.0f, 0.0f, 0.0f)));

        // -=( Wires to explosive (horizontal) )=-
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0.0f, 0.0f, 0.0f)));
        // The second horizontal cable uses table entry 1 and is turned by 180 on the y component.
        // Entry 0, on the line above, is left unrotated.
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0.0f, 180.0f, 0.0f)));

        // -=( Plastic cable pieces that plug into explosive )=-
        AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f, -8.0f, 0.0f), new Vector3(0.0f, 0.0f, 0.0f)));

        // -=( Random model instances )=-----------------------------------------------------------------------------------

        // -=( Which module locations may be used )=-
        final boolean[]               possibilities       = new boolean[]{true, true, true, true};
        // All four flags are true, and exactly four alignments, indices 0 to 3, are read below,
        // one per module. A fifth module would read index 4, which the returned array must hold or
        // an ArrayIndexOutOfBoundsException is thrown. This level passes true, true as the last
        // two arguments, while the nuclear and dynamite levels pass false, true for modules.
        final MyModelAlignment[] modelAlignments   = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, possibilities, true, true);

        // -=( Timer )=-
        AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, modelAlignments[0].mPosition, modelAlignments[0].mRotation));
        // -=( Button )=-
        AddModel(new MyModelButton(mGame.mGlobalAssets, mProperties, mGame.mSettings, modelAlignments[1].mPosition, modelAlignments[1].mRotation));
        // -=( HAL )=-
        AddModel(new MyModelHal(mGame.mGlobalAssets, mProperties, mGame.mSettings, modelAlignments[2].mPosition, modelAlignments[2].mRotation));
        // -=( Keypad )=-
        AddModel(new MyModelKeypad(mGame.mGlobalAssets, mProperties, mGame.mSettings, modelAlignments[3].mPosition, modelAlignments[3].mRotation));

    }

}
