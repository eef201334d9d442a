/*
 * Builds the scene for level 32 around the large nuclear explosive. The constructor sets the
 * level's counters, points the inherited slot and camera fields at the explosive's static arrays,
 * then adds models in this order: room, explosive, cables, addons, disarm modules. Every model
 * gets the same global assets, level properties and settings from the game, plus a position and a
 * rotation. Cable, addon and module positions all come from those static arrays, so moving a slot
 * there moves it in every level that uses this explosive.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonAnalogue;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonBat;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesNuclearUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVertical;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelKeypad;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMaze;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveNuclearLarge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

//---------------------------------------------------------------------------------------------------------------------
// Defines the bomb model of level 32
//---------------------------------------------------------------------------------------------------------------------


public class MyLevel__032 extends MyLevel
{
  /**
   * All setup happens in the constructor. mGame and mProperties are inherited and read by every
   * AddModel call below, so super(game) has to run first.
   */
  public MyLevel__032(BombDisarm game)
  {
    super(game);

    // Level settings are set before any model is built: 2 here, a countdown of 5 and 45, and level
    // number 32.
    SetMistrails(2);
    SetCountdown(5, 45);
    SetNumber(32);

    // Initialize locations
    mModuleLocations  = MyModelExplosiveNuclearLarge.mModuleLocations;
    // These lines assign array references, not copies, so the level shares the explosive class's
    // static arrays. Writing into one element would change it for every level built on this
    // explosive. The assignments must stay above the AddModel calls that index into these arrays.
    mModuleRotations  = MyModelExplosiveNuclearLarge.mModuleRotations;
    mCablesVertical   = MyModelExplosiveNuclearLarge.mCablesVertical;
    mCablesHorizontal = MyModelExplosiveNuclearLarge.mCablesHorizontal;
    mAddonLocations   = MyModelExplosiveNuclearLarge.mAddonLocations;
    mAddonRotations   = MyModelExplosiveNuclearLarge.mAddonRotations;
    // The normal and zoomed camera locations come from the same class, so they change along with
    // the explosive body chosen above.
    mCameraLocationNormal  = MyModelExplosiveNuclearLarge.mCameraLocationNormal;
    mCameraLocationZoom    = MyModelExplosiveNuclearLarge.mCameraLocationZoom;

    // Create models from these locations
    AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
    // The explosive sits at the origin with zero rotation, so the slot positions from its arrays
    // can be used unchanged as model positions.
    AddModel(new MyModelExplosiveNuclearLarge(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

    // Add cables to the model
    AddModel(new MyModelCablesVertical(mGame.mGlobalAssets,  mProperties, mGame.mSettings,mCablesVertical[0],   new Vector3(0, 0.0f, 0)));
    // This second vertical cable gets rotation (0, 180, 0), while the first has 0 on that axis.
    // Horizontal cables 2 and 3 below are turned the same way.
    AddModel(new MyModelCablesVertical(mGame.mGlobalAssets,  mProperties, mGame.mSettings,mCablesVertical[1],   new Vector3(0, 180f, 0)));
    AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets,mProperties, mGame.mSettings,mCablesHorizontal[0], new Vector3(0, 0.0f, 0)));
    AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets,mProperties, mGame.mSettings,mCablesHorizontal[1], new Vector3(0, 0.0f, 0)));
    AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets,mProperties, mGame.mSettings,mCablesHorizontal[2], new Vector3(0, 180f, 0)));
    AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets,mProperties, mGame.mSettings,mCablesHorizontal[3], new Vector3(0, 180f, 0)));
    // The nuclear up cable is placed at the origin, not at a slot taken from the arrays.
    AddModel(new MyModelCablesNuclearUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

    // Add components to the model
    MyModelAlignment[] addons_align = MyLevel.GenerateModelAlignments(mAddonLocations,  mAddonRotations,  new boolean[] { true, true, true, true, true, true }, true,  false);
    // The addon mask passed above has six true entries, but only alignments 0 and 1 are used here.
    // Its last two flags are true and false.
    AddModel(new MyModelAddonBat(mGame.mGlobalAssets,      mProperties, mGame.mSettings, addons_align[0].mPosition,  addons_align[0].mRotation));
    AddModel(new MyModelAddonAnalogue(mGame.mGlobalAssets, mProperties, mGame.mSettings, addons_align[1].mPosition,  addons_align[1].mRotation));

    // Add disarm modules to the model of this level
    MyModelAlignment[] modules_align = MyLevel.GenerateModelAlignments(mModuleLocations,  mModuleRotations,  new boolean[] { true, true, true, true, true, true, true, true }, false,  true);
    // The module call above uses an eight-entry mask, all true, with trailing flags false and
    // true, the reverse of the addon call. The order of these calls decides which module lands in
    // which slot: the timer at alignment 0 and the touch module at 7.
    AddModel(new MyModelTimer(mGame.mGlobalAssets,   mProperties, mGame.mSettings, modules_align[0].mPosition,  modules_align[0].mRotation));
    AddModel(new MyModelButton(mGame.mGlobalAssets,  mProperties, mGame.mSettings, modules_align[1].mPosition,  modules_align[1].mRotation));
    AddModel(new MyModelButton(mGame.mGlobalAssets,  mProperties, mGame.mSettings, modules_align[2].mPosition,  modules_align[2].mRotation));
    AddModel(new MyModelKeypad(mGame.mGlobalAssets,  mProperties, mGame.mSettings, modules_align[3].mPosition,  modules_align[3].mRotation));
    AddModel(new MyModelMaze(mGame.mGlobalAssets,    mProperties, mGame.mSettings, modules_align[4].mPosition,  modules_align[4].mRotation));
    AddModel(new MyModelPassword(mGame.mGlobalAssets,mProperties, mGame.mSettings, modules_align[5].mPosition,  modules_align[5].mRotation));
    AddModel(new MyModelPassword(mGame.mGlobalAssets,mProperties, mGame.mSettings, modules_align[6].mPosition,  modules_align[6].mRotation));
    AddModel(new MyModelTouch(mGame.mGlobalAssets,   mProperties, mGame.mSettings, modules_align[7].mPosition,  modules_align[7].mRotation));
  }
}
