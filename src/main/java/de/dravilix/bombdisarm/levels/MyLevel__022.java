/*
 * Builds level 22 on the small plastic explosive with a room, the explosive, its main cable, two
 * horizontal cables, the upward cable, one load addon and four disarmables. The layout fields come
 * from static fields of MyModelExplosivePlasticSmall and must be set first, since the cable
 * constructors and both GenerateModelAlignments calls read them. The addon alignments are computed
 * before the module alignments. Each placed model takes its position and rotation from those
 * arrays by index, so the explosive's layout decides which indices are valid.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLoad;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelSymbols;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelWirecut;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__022 extends MyLevel {
    public MyLevel__022(BombDisarm game) {
        super(game);
        SetMistrails(2);
        SetCountdown(3, 0);
        SetNumber(22);

        /* layout parameters are taken from the explosive model */
        mModuleLocations = MyModelExplosivePlasticSmall.mModuleLocations;
        // This uses the same layout source as MyLevel__021, and the assignments share the model's
        // static arrays rather than copying them.
        mModuleRotations = MyModelExplosivePlasticSmall.mModuleRotations;
        mCablesVertical = MyModelExplosivePlasticSmall.mCablesVertical;
        mCablesHorizontal = MyModelExplosivePlasticSmall.mCablesHorizontal;
        mAddonLocations = MyModelExplosivePlasticSmall.mAddonLocations;
        mAddonRotations = MyModelExplosivePlasticSmall.mAddonRotations;
        mCameraLocationNormal = MyModelExplosivePlasticSmall.mCameraLocationNormal;
        mCameraLocationZoom = MyModelExplosivePlasticSmall.mCameraLocationZoom;

        /* Declare model instances */
        AddModel(new MyModelRoom(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            new Vector3(0, 0, 0),
            new Vector3(0f, 0f, 0f)
        ));
        AddModel(new MyModelExplosivePlasticSmall(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            new Vector3(0, 0, 0),
            new Vector3(0, 0, 0)
        ));
        AddModel(new MyModelCablesPlasticMain(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            new Vector3(0, 2, 0),
            new Vector3(0, 0, 0)
        ));
        AddModel(new MyModelCablesHorizontal(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            mCablesHorizontal[0],
            new Vector3(0, 0, 0)
        ));
        // The second horizontal cable reads entry 1 and, unlike the horizontal pair in
        // MyLevel__020, gets a rotation with y set to 180. Entry 1 must exist in
        // mCablesHorizontal, or this throws ArrayIndexOutOfBoundsException.
        AddModel(new MyModelCablesHorizontal(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            mCablesHorizontal[1],
            new Vector3(0, 180, 0)
        ));
        // The upward cable is placed at y = -8, whereas MyLevel__020 keeps it at the origin on the
        // large explosive.
        AddModel(new MyModelCablesPlasticUp(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            new Vector3(0, -8, 0),
            new Vector3(0, 0, 0)
        ));
        // position and rotation of the addon disarmables are calculated from
        // array mAddonLocations and mAddonRotations of the model.
        MyModelAlignment[] alignAddOns = GenerateModelAlignments(
            mAddonLocations,
            mAddonRotations,
            new boolean[] {true, true, true},
            true,
            false
        );
        // Three true flags are passed for the addons, but only alignAddOns[0] is read, for the
        // load addon.
        AddModel(new MyModelAddonLoad(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            alignAddOns[0].mPosition,
            alignAddOns[0].mRotation
        ));
        // position and rotation of the disarmables are calculated from array
        // mModuleLocations and mModuleRotations of the model.
        MyModelAlignment[] align = GenerateModelAlignments(
            mModuleLocations,
            mModuleRotations,
            new boolean[] {true, true, true, true},
            true,
            true
        );
        // The module flags are four trues with trailing flags true, true. The four disarmables
        // read align[0] to align[3]: the timer, the wirecut module and two symbols modules.
        AddModel(new MyModelTimer(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            align[0].mPosition,
            align[0].mRotation
        ));
        AddModel(new MyModelWirecut(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            align[1].mPosition,
            align[1].mRotation
        ));
        AddModel(new MyModelSymbols(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            align[2].mPosition,
            align[2].mRotation
        ));
        // This is a second, separate MyModelSymbols instance at index 3. A fifth module here would
        // need align[4], which the returned array must then hold.
        AddModel(new MyModelSymbols(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            align[3].mPosition,
            align[3].mRotation
        ));
    }
}
