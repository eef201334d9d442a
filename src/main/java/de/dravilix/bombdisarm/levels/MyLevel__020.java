/*
 * Builds level 20 by setting its counters, then adding the room, the large plastic explosive, its
 * cables, two addons and six disarmables through AddModel. Layout data is read from static fields
 * of MyModelExplosivePlasticLarge and assigned to the inherited layout fields. The cable
 * constructors and the two GenerateModelAlignments calls then read those fields. Addons and
 * disarmables take their position and rotation from the returned alignment arrays by index, so
 * each index used must exist in the layout the explosive model defines.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonAnalogue;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVertical;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPics;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelSymbols;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticLarge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__020 extends MyLevel {
    public MyLevel__020(BombDisarm game) {
        super(game);
        SetMistrails(2);
        SetCountdown(4, 30);
        SetNumber(20);

        /* layout parameters are taken from the explosive model */
        mModuleLocations = MyModelExplosivePlasticLarge.mModuleLocations;
        // Array assignments share references, so this level holds the same cable array objects as
        // MyModelExplosivePlasticLarge rather than its own copies. These assignments must stay
        // ahead of the cable constructors and GenerateModelAlignments calls, because those read
        // the fields.
        mModuleRotations = MyModelExplosivePlasticLarge.mModuleRotations;
        mCablesVertical = MyModelExplosivePlasticLarge.mCablesVertical;
        mCablesHorizontal = MyModelExplosivePlasticLarge.mCablesHorizontal;
        mAddonLocations = MyModelExplosivePlasticLarge.mAddonLocations;
        mAddonRotations = MyModelExplosivePlasticLarge.mAddonRotations;
        mCameraLocationNormal = MyModelExplosivePlasticLarge.mCameraLocationNormal;
        mCameraLocationZoom = MyModelExplosivePlasticLarge.mCameraLocationZoom;

        /* Declare model instances */
        AddModel(new MyModelRoom(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            new Vector3(0, 0, 0),
            new Vector3(0f, 0f, 0f)
        ));
        AddModel(new MyModelExplosivePlasticLarge(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            new Vector3(0, 0, 0),
            new Vector3(0, 0, 0)
        ));
        // The main cable sits at height 9 here, against height 2 on the small explosive in
        // MyLevel__021 and MyLevel__022.
        AddModel(new MyModelCablesPlasticMain(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            new Vector3(0, 9, 0),
            new Vector3(0, 0, 0)
        ));
        // The vertical cables take their positions from entries 0 and 1 of mCablesVertical. If
        // that array has fewer entries, these lines throw ArrayIndexOutOfBoundsException.
        AddModel(new MyModelCablesVertical(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            mCablesVertical[0],
            new Vector3(0, 0, 0)
        ));
        // This is the same cable model as the previous one, but it gets a rotation vector with y
        // set to 180 instead of zero.
        AddModel(new MyModelCablesVertical(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            mCablesVertical[1],
            new Vector3(0, 180, 0)
        ));
        AddModel(new MyModelCablesHorizontal(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            mCablesHorizontal[0],
            new Vector3(0, 0, 0)
        ));
        // Both horizontal cables keep a zero rotation, unlike the second vertical cable; only
        // their mCablesHorizontal entry differs.
        AddModel(new MyModelCablesHorizontal(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            mCablesHorizontal[1],
            new Vector3(0, 0, 0)
        ));
        // The upward plastic cable stays at the origin here, while MyLevel__022 lowers it to y =
        // -8.
        AddModel(new MyModelCablesPlasticUp(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            new Vector3(0, 0, 0),
            new Vector3(0, 0, 0)
        ));
        // position and rotation of the addon disarmables are calculated from
        // array mAddonLocations and mAddonRotations of the model.
        MyModelAlignment[] alignAddOns = GenerateModelAlignments(
            mAddonLocations,
            mAddonRotations,
            new boolean[] {true, true, true, true, true, true},
            true,
            false
        );
        // Six flags, all true, are passed for the addons, but only alignAddOns[0] and
        // alignAddOns[1] are read, for the dip and analogue addons.
        AddModel(new MyModelAddonDip(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            alignAddOns[0].mPosition,
            alignAddOns[0].mRotation
        ));
        AddModel(new MyModelAddonAnalogue(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            alignAddOns[1].mPosition,
            alignAddOns[1].mRotation
        ));

        // position and rotation of the disarmables are calculated from array
        // mModuleLocations and mModuleRotations of the model.
        MyModelAlignment[] align = GenerateModelAlignments(
            mModuleLocations,
            mModuleRotations,
            new boolean[] {true, true, true, true, false, true, false, true},
            true,
            true
        );
        // The module call passes an eight-entry flag array with entries 4 and 6 false, and
        // trailing flags true, true, where the addon call used true, false. The six disarmables
        // then read align[0] through align[5], so the returned array needs at least six entries.
        AddModel(new MyModelTimer(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            align[0].mPosition,
            align[0].mRotation
        ));
        AddModel(new MyModelPassword(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            align[1].mPosition,
            align[1].mRotation
        ));
        AddModel(new MyModelPics(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            align[2].mPosition,
            align[2].mRotation
        ));
        AddModel(new MyModelSymbols(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            align[3].mPosition,
            align[3].mRotation
        ));
        AddModel(new MyModelSymbols(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            align[4].mPosition,
            align[4].mRotation
        ));
        // MyModelTouch takes the last alignment read, index 5. Adding another disarmable means
        // reading align[6] and checking that GenerateModelAlignments returns that many entries.
        AddModel(new MyModelTouch(
            mGame.mGlobalAssets,
            mProperties,
            mGame.mSettings,
            align[5].mPosition,
            align[5].mRotation
        ));
    }
}
