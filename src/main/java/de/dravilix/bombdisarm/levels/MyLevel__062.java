/*
 * Builds level 62 entirely in its constructor: it sets the level's basic values through inherited
 * setters, borrows the layout arrays of the huge Semtex explosive, and then adds the room, the
 * explosive, its cables, six addons and twelve modules. The placements for addons and modules come
 * from MyLevel.GenerateModelAlignments, fed with those borrowed arrays. The layout fields must be
 * filled before any model that reads them is added.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonAnalogue;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonBat;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonKnob;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLcd;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLoad;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesSemtexUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVerticalSmall;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelEnigma;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelHal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelKeypad;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelLeds;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMaze;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMorse;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPics;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelSymbols;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveSemtexHuge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

/**
 * Declares no fields or methods of its own; all state it touches is inherited from MyLevel.
 */
public class MyLevel__062 extends MyLevel {

  public MyLevel__062(BombDisarm game) {
    super(game);

    // The values passed here, 2 to SetMistrails, 7 and 45 to SetCountdown, and 62 to SetNumber,
    // are what make this level differ from others built the same way.
    SetMistrails(2);
    SetCountdown(7, 45);
    SetNumber(62);

    // These assignments copy array references, not contents, so this level shares the static
    // arrays of MyModelExplosiveSemtexHuge. They must run before the cable and alignment steps
    // below, which index into mCablesVertical, mCablesHorizontal and the location and rotation
    // arrays.
    mModuleLocations = MyModelExplosiveSemtexHuge.mModuleLocations;
    mModuleRotations = MyModelExplosiveSemtexHuge.mModuleRotations;
    mCablesVertical = MyModelExplosiveSemtexHuge.mCablesVertical;
    mCablesHorizontal = MyModelExplosiveSemtexHuge.mCablesHorizontal;
    mAddonLocations = MyModelExplosiveSemtexHuge.mAddonLocations;
    mAddonRotations = MyModelExplosiveSemtexHuge.mAddonRotations;
    mCameraLocationNormal = MyModelExplosiveSemtexHuge.mCameraLocationNormal;
    mCameraLocationZoom = MyModelExplosiveSemtexHuge.mCameraLocationZoom;

    // The room and the explosive both sit at the origin with a zero rotation vector, so the
    // explosive's own layout arrays line up with the scene.
    AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
    AddModel(new MyModelExplosiveSemtexHuge(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
    // Two vertical cable pieces use slots 0 and 1; the second is given 180 in the middle rotation
    // component, unlike the first.
    AddModel(new MyModelCablesVerticalSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[0], new Vector3(0, 0, 0)));
    AddModel(new MyModelCablesVerticalSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[1], new Vector3(0, 180, 0)));
    // Horizontal cable slots 0 to 3 keep a zero rotation, while slots 4 to 7 below use 180 in the
    // middle component; reading index 7 needs mCablesHorizontal to hold at least eight entries, or
    // Java throws ArrayIndexOutOfBoundsException.
    AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0, 0, 0)));
    AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0, 0, 0)));
    AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[2], new Vector3(0, 0, 0)));
    AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[3], new Vector3(0, 0, 0)));
    AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[4], new Vector3(0, 180, 0)));
    AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[5], new Vector3(0, 180, 0)));
    AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[6], new Vector3(0, 180, 0)));
    AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[7], new Vector3(0, 180, 0)));
    // This cable piece takes no layout slot and is placed at the origin like the explosive.
    AddModel(new MyModelCablesSemtexUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

    // The flag array has six entries, matching the six addon slots, indices 0 to 5, read right
    // after; the last two arguments here are true and false.
    MyModelAlignment[] addons = MyLevel.GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[] { true, true, true, true, true, true }, true, false);

    // Each addon takes the position and rotation of the alignment slot with the same index, so the
    // order of these six lines fixes which addon lands where.
    AddModel(new MyModelAddonLcd(mGame.mGlobalAssets, mProperties, mGame.mSettings, addons[0].mPosition, addons[0].mRotation));
    AddModel(new MyModelAddonLoad(mGame.mGlobalAssets, mProperties, mGame.mSettings, addons[1].mPosition, addons[1].mRotation));
    AddModel(new MyModelAddonAnalogue(mGame.mGlobalAssets, mProperties, mGame.mSettings, addons[2].mPosition, addons[2].mRotation));
    AddModel(new MyModelAddonBat(mGame.mGlobalAssets, mProperties, mGame.mSettings, addons[3].mPosition, addons[3].mRotation));
    AddModel(new MyModelAddonDip(mGame.mGlobalAssets, mProperties, mGame.mSettings, addons[4].mPosition, addons[4].mRotation));
    AddModel(new MyModelAddonKnob(mGame.mGlobalAssets, mProperties, mGame.mSettings, addons[5].mPosition, addons[5].mRotation));

    // Twelve flags match the twelve module slots, indices 0 to 11, used below; unlike the addon
    // call, the final argument is true.
    MyModelAlignment[] modules = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] { true, true, true, true, true, true, true, true, true, true, true, true }, true, true);

    // The timer takes module slot 0, and the following modules take slots 1 to 11 in the order
    // written.
    AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, modules[0].mPosition, modules[0].mRotation));
    AddModel(new MyModelButton(mGame.mGlobalAssets, mProperties, mGame.mSettings, modules[1].mPosition, modules[1].mRotation));
    AddModel(new MyModelEnigma(mGame.mGlobalAssets, mProperties, mGame.mSettings, modules[2].mPosition, modules[2].mRotation));
    AddModel(new MyModelHal(mGame.mGlobalAssets, mProperties, mGame.mSettings, modules[3].mPosition, modules[3].mRotation));
    AddModel(new MyModelKeypad(mGame.mGlobalAssets, mProperties, mGame.mSettings, modules[4].mPosition, modules[4].mRotation));
    AddModel(new MyModelLeds(mGame.mGlobalAssets, mProperties, mGame.mSettings, modules[5].mPosition, modules[5].mRotation));
    AddModel(new MyModelMaze(mGame.mGlobalAssets, mProperties, mGame.mSettings, modules[6].mPosition, modules[6].mRotation));
    AddModel(new MyModelMorse(mGame.mGlobalAssets, mProperties, mGame.mSettings, modules[7].mPosition, modules[7].mRotation));
    AddModel(new MyModelPassword(mGame.mGlobalAssets, mProperties, mGame.mSettings, modules[8].mPosition, modules[8].mRotation));
    AddModel(new MyModelPics(mGame.mGlobalAssets, mProperties, mGame.mSettings, modules[9].mPosition, modules[9].mRotation));
    AddModel(new MyModelSymbols(mGame.mGlobalAssets, mProperties, mGame.mSettings, modules[10].mPosition, modules[10].mRotation));
    // Slot 11 is the last module slot; adding a module would also need a longer flag array and a
    // matching entry in the borrowed location and rotation arrays.
    AddModel(new MyModelTouch(mGame.mGlobalAssets, mProperties, mGame.mSettings, modules[11].mPosition, modules[11].mRotation));
  }

}
