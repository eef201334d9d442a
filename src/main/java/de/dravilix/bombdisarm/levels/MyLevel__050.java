/*
 * Builds level 50 on the small plastic explosive. After the base constructor, it sets the mistrail
 * count, countdown and number, and points the inherited layout fields at that explosive's static
 * tables. It then adds the room, the explosive and four cable pieces, followed by one addon and
 * four disarmable modules. Addon and module positions come from two separate
 * GenerateModelAlignments calls, one over the addon tables and one over the module tables, and
 * each result is read by index.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelEnigma;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelWirecut;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__050 extends MyLevel
{

    public MyLevel__050(BombDisarm game)
    {
        super(game);

        SetMistrails(2);
        // The second countdown argument is zero here, in the same two-integer form the other level
        // constructors use.
        SetCountdown(3, 0);
        SetNumber(50);

        mModuleLocations = MyModelExplosivePlasticSmall.mModuleLocations;
        mModuleRotations = MyModelExplosivePlasticSmall.mModuleRotations;

        mCablesVertical = MyModelExplosivePlasticSmall.mCablesVertical;
        mCablesHorizontal = MyModelExplosivePlasticSmall.mCablesHorizontal;

        mAddonLocations = MyModelExplosivePlasticSmall.mAddonLocations;
        mAddonRotations = MyModelExplosivePlasticSmall.mAddonRotations;

        mCameraLocationNormal = MyModelExplosivePlasticSmall.mCameraLocationNormal;
        mCameraLocationZoom = MyModelExplosivePlasticSmall.mCameraLocationZoom;

        // Add general level elements

        AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,0,0), new Vector3(0,0,0)));
        AddModel(new MyModelExplosivePlasticSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,0,0), new Vector3(0,0,0)));
        // The main plastic cable is raised by 2 on the y component, and the upper piece below is
        // lowered by 8. The two horizontal slots differ only in slot 1's 180 turn about y.
        AddModel(new MyModelCablesPlasticMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,2,0), new Vector3(0,0,0)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0,0,0)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0,180,0)));
        AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,-8,0), new Vector3(0,0,0)));

        // Add addons

        MyModelAlignment[] elements_a = GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[] { true, true, true }, true, false);

        // Three addon flags, all true, are passed, but only alignment 0 is used, for the dip
        // addon.
        AddModel(new MyModelAddonDip(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_a[0].mPosition, elements_a[0].mRotation));

        // Add disarmables

        MyModelAlignment[] elements = GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] { true, true, true, true }, true, true);

        // Four true module flags are passed, and alignments 0 to 3 are consumed in order, so the
        // timer, button, enigma and wirecut modules fill them in that sequence.
        AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements[0].mPosition, elements[0].mRotation));
        AddModel(new MyModelButton(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements[1].mPosition, elements[1].mRotation));
        AddModel(new MyModelEnigma(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements[2].mPosition, elements[2].mRotation));
        AddModel(new MyModelWirecut(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements[3].mPosition, elements[3].mRotation));
    }
}
