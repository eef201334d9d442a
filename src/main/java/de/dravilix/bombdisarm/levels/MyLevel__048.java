/*
 * Builds level 48 in the constructor. It first sets the mistrail count, countdown and level
 * number, then points the inherited layout fields at the large plastic explosive's static tables.
 * Next it registers the room, the explosive body and the cable pieces through AddModel, followed
 * by two addons and eight disarmable modules placed at alignments that GenerateModelAlignments
 * derives from those tables. The tables must be assigned before any line that reads them, so
 * statement order matters.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLoad;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonMotion;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVertical;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelBraille;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelHal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelLeds;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMaze;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMorse;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelWirecut;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticLarge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__048 extends MyLevel
{

    public MyLevel__048(BombDisarm game)
    {
        super(game);

        SetMistrails(2);
        SetCountdown(9,30);
        SetNumber(48);

        // These assignments share array references, not contents, with
        // MyModelExplosivePlasticLarge, so changing an element through a field here also changes
        // that class's static table.
        mModuleLocations = MyModelExplosivePlasticLarge.mModuleLocations;
        mModuleRotations = MyModelExplosivePlasticLarge.mModuleRotations;

        // The lines below read vertical slots 0 and 1 and horizontal slots 0 to 3, so these tables
        // need at least that many entries or construction stops with an
        // ArrayIndexOutOfBoundsException.
        mCablesVertical = MyModelExplosivePlasticLarge.mCablesVertical;
        mCablesHorizontal = MyModelExplosivePlasticLarge.mCablesHorizontal;

        mAddonLocations = MyModelExplosivePlasticLarge.mAddonLocations;
        mAddonRotations = MyModelExplosivePlasticLarge.mAddonRotations;

        mCameraLocationNormal = MyModelExplosivePlasticLarge.mCameraLocationNormal;
        mCameraLocationZoom = MyModelExplosivePlasticLarge.mCameraLocationZoom;

        // Add general level elements

        AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,0,0), new Vector3(0,0,0)));
        // The room and the explosive sit at the origin with zero rotation; among the pieces not
        // taken from the tables, only the main plastic cable is shifted, by 9 on the y component.
        AddModel(new MyModelExplosivePlasticLarge(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,0,0), new Vector3(0,0,0)));
        AddModel(new MyModelCablesPlasticMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,9,0), new Vector3(0,0,0)));
        // Both vertical cables take their positions from the table, and the second is turned 180
        // about the y component.
        AddModel(new MyModelCablesVertical(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[0], new Vector3(0,0,0)));
        AddModel(new MyModelCablesVertical(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[1], new Vector3(0,180,0)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0,0,0)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0,0,0)));
        // Horizontal slots 0 and 1 keep zero rotation, while slots 2 and 3 are turned 180 about y.
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[2], new Vector3(0,180,0)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[3], new Vector3(0,180,0)));
        AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,0,0), new Vector3(0,0,0)));

        // Add addons

        MyModelAlignment[] elements_a = GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[] { true, true, true, true, true, true }, true, false);

        // Six addon flags, all true, are passed with trailing arguments true and false, but only
        // alignments 0 and 1 are used, for the load and motion addons.
        AddModel(new MyModelAddonLoad(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_a[0].mPosition, elements_a[0].mRotation));
        AddModel(new MyModelAddonMotion(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_a[1].mPosition, elements_a[1].mRotation));

        // Add disarmables

        MyModelAlignment[] elements_m = GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] { true, true, true, true, true, true, true, true }, true, true);

        // Eight true module flags are passed with trailing true, true, and alignments 0 to 7 are
        // consumed in order, so swapping two lines swaps which module sits in which slot.
        AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_m[0].mPosition, elements_m[0].mRotation));
        AddModel(new MyModelBraille(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_m[1].mPosition, elements_m[1].mRotation));
        AddModel(new MyModelHal(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_m[2].mPosition, elements_m[2].mRotation));
        AddModel(new MyModelLeds(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_m[3].mPosition, elements_m[3].mRotation));
        AddModel(new MyModelMaze(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_m[4].mPosition, elements_m[4].mRotation));
        AddModel(new MyModelMorse(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_m[5].mPosition, elements_m[5].mRotation));
        AddModel(new MyModelTouch(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_m[6].mPosition, elements_m[6].mRotation));
        AddModel(new MyModelWirecut(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_m[7].mPosition, elements_m[7].mRotation));
    }
}
