/*
 * Builds level 34 on the large plastic explosive. It sets the level counters and points the
 * inherited slot and camera fields at that explosive's static arrays. It then adds the room, the
 * explosive, five cable models, three addons and five disarm modules. Addon and module positions
 * come from GenerateModelAlignments, which turns the slot arrays plus a boolean mask and two flags
 * into alignments that the calls below read by index.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLcd;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLoad;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVertical;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelBraille;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelLeds;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMaze;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPics;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticLarge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

//---------------------------------------------------------------------------------------------------------------------
// Defines the bomb model of level 34
//---------------------------------------------------------------------------------------------------------------------

public class MyLevel__034 extends MyLevel
{
  public MyLevel__034(BombDisarm game)
  {
    super(game);

    // Level settings come first: 2, a countdown of 6 and 0, and level number 34.
    SetMistrails(2);
    SetCountdown(6, 0);
    SetNumber(34);

    // Initialize locations
    mModuleLocations  = MyModelExplosivePlasticLarge.mModuleLocations;
    // Shared references to MyModelExplosivePlasticLarge's static arrays, not copies: editing an
    // element here would change it for every level using this explosive. They must be assigned
    // before the cable, addon and module calls below read them.
    mModuleRotations  = MyModelExplosivePlasticLarge.mModuleRotations;
    mCablesVertical   = MyModelExplosivePlasticLarge.mCablesVertical;
    mCablesHorizontal = MyModelExplosivePlasticLarge.mCablesHorizontal;
    mAddonLocations   = MyModelExplosivePlasticLarge.mAddonLocations;
    mAddonRotations   = MyModelExplosivePlasticLarge.mAddonRotations;
    mCameraLocationNormal  = MyModelExplosivePlasticLarge.mCameraLocationNormal;
    mCameraLocationZoom    = MyModelExplosivePlasticLarge.mCameraLocationZoom;

    // Create models from these locations
    AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
    AddModel(new MyModelExplosivePlasticLarge(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

    // Add cables to the model
    AddModel(new MyModelCablesPlasticMain(mGame.mGlobalAssets,mProperties, mGame.mSettings, new Vector3(0, 9.0f, 0), new Vector3(0, 0, 0)));
    // The plastic main cable above sits at a fixed (0, 9, 0), not at a slot. Both vertical cables
    // and one horizontal cable use slot positions, and the second vertical cable is rotated 180 on
    // the second axis.
    AddModel(new MyModelCablesVertical(mGame.mGlobalAssets,   mProperties, mGame.mSettings, mCablesVertical[0],      new Vector3(0, 0.0f, 0)));
    AddModel(new MyModelCablesVertical(mGame.mGlobalAssets,   mProperties, mGame.mSettings, mCablesVertical[1],      new Vector3(0, 180f, 0)));
    AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0],    new Vector3(0, 0.0f, 0)));
    // Here the plastic up cable sits at the origin.
    AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets,  mProperties, mGame.mSettings, new Vector3(0, 0.0f, 0), new Vector3(0, 0, 0)));

    // Add addon modules to the model of this level
    MyModelAlignment[] addons_align = MyLevel.GenerateModelAlignments(mAddonLocations,  mAddonRotations,  new boolean[] { true, true, true, true, true, true }, true, false);
    // The addon mask has six true entries, with trailing flags true and false, as in level 32's
    // addon call. Three addons use alignments 0 to 2.
    AddModel(new MyModelAddonDip(mGame.mGlobalAssets,   mProperties, mGame.mSettings, addons_align[0].mPosition,  addons_align[0].mRotation));
    AddModel(new MyModelAddonLoad(mGame.mGlobalAssets,  mProperties, mGame.mSettings, addons_align[1].mPosition,  addons_align[1].mRotation));
    AddModel(new MyModelAddonLcd(mGame.mGlobalAssets,   mProperties, mGame.mSettings, addons_align[2].mPosition,  addons_align[2].mRotation));

    // Add modules to the model of this level
    MyModelAlignment[] modules_align = MyLevel.GenerateModelAlignments(mModuleLocations,  mModuleRotations,  new boolean[] { true, true, true, false, false, true, false, true }, true, true);
    // The module mask is true only at entries 0, 1, 2, 5 and 7, five in all. Five modules follow,
    // read from alignment indices 0 to 4 rather than from those entry numbers. Before adding or
    // moving a module, check how many alignments the call returns.
    AddModel(new MyModelTimer(mGame.mGlobalAssets,  mProperties, mGame.mSettings, modules_align[0].mPosition,  modules_align[0].mRotation));
    AddModel(new MyModelBraille(mGame.mGlobalAssets,mProperties, mGame.mSettings, modules_align[1].mPosition,  modules_align[1].mRotation));
    AddModel(new MyModelLeds(mGame.mGlobalAssets,   mProperties, mGame.mSettings, modules_align[2].mPosition,  modules_align[2].mRotation));
    AddModel(new MyModelMaze(mGame.mGlobalAssets,   mProperties, mGame.mSettings, modules_align[3].mPosition,  modules_align[3].mRotation));
    // The pics module takes index 4, the last alignment read here.
    AddModel(new MyModelPics(mGame.mGlobalAssets,   mProperties, mGame.mSettings, modules_align[4].mPosition,  modules_align[4].mRotation));
  }
}
