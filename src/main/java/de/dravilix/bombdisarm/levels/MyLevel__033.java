/*
 * Builds level 33 on the small plastic explosive. After setting the level counters, it points the
 * inherited slot and camera fields at the explosive's static arrays. It then adds the room, the
 * explosive, the plastic and horizontal cables, and four disarm modules. No addons are placed in
 * this level.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelBraille;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelSymbols;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

//---------------------------------------------------------------------------------------------------------------------
// Defines the bomb model of level 33
//---------------------------------------------------------------------------------------------------------------------

public class MyLevel__033 extends MyLevel
{
  public MyLevel__033(BombDisarm game)
  {
    super(game);

    // Same setup calls as the other levels: 2, a countdown of 4 and 0, and level number 33.
    SetMistrails(2);
    SetCountdown(4, 0);
    SetNumber(33);

    // Initialize locations
    mModuleLocations  = MyModelExplosivePlasticSmall.mModuleLocations;
    // These are shared references to MyModelExplosivePlasticSmall's static arrays, not copies.
    // They must be assigned before the horizontal cable and module calls index into them.
    mModuleRotations  = MyModelExplosivePlasticSmall.mModuleRotations;
    mCablesVertical   = MyModelExplosivePlasticSmall.mCablesVertical;
    mCablesHorizontal = MyModelExplosivePlasticSmall.mCablesHorizontal;
    mAddonLocations   = MyModelExplosivePlasticSmall.mAddonLocations;
    mAddonRotations   = MyModelExplosivePlasticSmall.mAddonRotations;
    mCameraLocationNormal  = MyModelExplosivePlasticSmall.mCameraLocationNormal;
    mCameraLocationZoom    = MyModelExplosivePlasticSmall.mCameraLocationZoom;

    // Create models from these locations
    AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
    AddModel(new MyModelExplosivePlasticSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

    // Add cables to the model
    AddModel(new MyModelCablesPlasticMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 2.0f, 0), new Vector3(0, 0, 0)));
    // The plastic main cable above uses a fixed offset of (0, 2, 0) rather than a slot. The two
    // horizontal cables use slots 0 and 1, and the second is rotated 180 on the second axis.
    AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets,  mProperties, mGame.mSettings, mCablesHorizontal[0],    new Vector3(0, 0.0f, 0)));
    AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets,  mProperties, mGame.mSettings, mCablesHorizontal[1],    new Vector3(0, 180f, 0)));
    // The plastic up cable uses a fixed offset of -8 on the second axis instead of an array slot.
    AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets,   mProperties, mGame.mSettings, new Vector3(0, -8.0f, 0),new Vector3(0, 0, 0)));

    // Add disarm modules to the model of this level
    MyModelAlignment[] modules_align = MyLevel.GenerateModelAlignments(mModuleLocations,  mModuleRotations,  new boolean[] { true, true, true, true }, true, true);
    // The mask above has four true entries, and both trailing flags are true. Four modules follow,
    // one for each alignment from 0 to 3, in the order the calls appear.
    AddModel(new MyModelTimer(mGame.mGlobalAssets,   mProperties, mGame.mSettings, modules_align[0].mPosition,  modules_align[0].mRotation));
    AddModel(new MyModelBraille(mGame.mGlobalAssets, mProperties, mGame.mSettings, modules_align[1].mPosition,  modules_align[1].mRotation));
    AddModel(new MyModelButton(mGame.mGlobalAssets,  mProperties, mGame.mSettings, modules_align[2].mPosition,  modules_align[2].mRotation));
    AddModel(new MyModelSymbols(mGame.mGlobalAssets, mProperties, mGame.mSettings, modules_align[3].mPosition,  modules_align[3].mRotation));
  }
}
