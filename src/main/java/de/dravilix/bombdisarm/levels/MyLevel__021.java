/*
 * Builds level 21 on the small plastic explosive with a room, the explosive, its main cable, one
 * horizontal cable and two disarmables: a timer and a wirecut module. The layout fields are
 * assigned from static fields of MyModelExplosivePlasticSmall before any model is created, because
 * the horizontal cable and GenerateModelAlignments read them. No addons, vertical cables or upward
 * cable are added.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelWirecut;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__021 extends MyLevel {
    public MyLevel__021(BombDisarm game) {
        super(game);
        SetMistrails(2);
        SetCountdown(3, 0);
        SetNumber(21);

        /* layout parameters are taken from the explosive model */
        mModuleLocations = MyModelExplosivePlasticSmall.mModuleLocations;
        // The cable arrays are not copied: this level holds the same array objects as
        // MyModelExplosivePlasticSmall, which MyLevel__022 also reads.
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
        // The main cable sits at height 2 on this smaller explosive, against 9 on the large one.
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
        // position and rotation of the disarmables are calculated from array
        // mModuleLocations and mModuleRotations of the model.
        MyModelAlignment[] align = GenerateModelAlignments(
            mModuleLocations,
            mModuleRotations,
            new boolean[] {true, true},
            false,
            true
        );
        // Unlike the other GenerateModelAlignments calls in these levels, this one passes false as
        // the fourth argument. The two-entry flag array is all true, and align[0] and align[1] are
        // read for the timer and the wirecut module.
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
    }
}
