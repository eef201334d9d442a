/*
 * Builds the whole scene for the large nuclear bomb level inside the constructor, with no separate
 * setup call. It first copies the placement tables from MyModelExplosiveNuclearLarge into
 * inherited fields. It then adds, through AddModel, the room, the explosive, seven cable pieces,
 * six addons and eight disarmable modules. Every part gets the same three shared inputs: the
 * game's global assets, the level's mProperties and the game's settings. Each part's location and
 * rotation come either from those tables or from vectors built inline.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonBat;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonKnob;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLcd;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLoad;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonMotion;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesNuclearUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVertical;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelBraille;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelEnigma;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelLeds;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelSymbols;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelWirecut;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveNuclearLarge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

/**
 * This class creates the 3D parts (all at once) for a single level.
 */
public class MyLevel__Nuclear_Large extends MyLevel {
    
        
    /**
     * Create all the 3D parts for a single level.
     * @param game the main game object for shared preferences, assets and batches.
     */
    public MyLevel__Nuclear_Large(BombDisarm game) {
        // Java requires super(game) to run first. Every later line reads mGame and mProperties,
        // which are inherited fields and are not declared in this class.
        super(game);
        

        // these arrays can be read hardcoded or from the exactly matching explosive object on that level:
        mModuleLocations = MyModelExplosiveNuclearLarge.mModuleLocations;
        // These assignments copy array references only, so this level and the explosive class
        // share the very same arrays, and a change to an element through either name is seen
        // through both. mModuleLocations and mModuleRotations are read in parallel: entry i of
        // each describes the same module slot.
        mModuleRotations = MyModelExplosiveNuclearLarge.mModuleRotations;
        // Two vertical cable positions are read below (indices 0 and 1) and four horizontal ones
        // (0 to 3). A shorter table throws ArrayIndexOutOfBoundsException while the level is being
        // built.
        mCablesVertical = MyModelExplosiveNuclearLarge.mCablesVertical;
        mCablesHorizontal = MyModelExplosiveNuclearLarge.mCablesHorizontal;
        // The addon tables are paired by index like the module tables and must hold at least six
        // entries each, for indices 0 to 5.
        mAddonLocations = MyModelExplosiveNuclearLarge.mAddonLocations;
        mAddonRotations = MyModelExplosiveNuclearLarge.mAddonRotations;
        mCameraLocationNormal = MyModelExplosiveNuclearLarge.mCameraLocationNormal;
        mCameraLocationZoom = MyModelExplosiveNuclearLarge.mCameraLocationZoom;


        // the MyModelRoom is always the base for every setup:
        this.AddModel(new MyModelRoom(mGame.mGlobalAssets, 
                                        this.mProperties, 
                                        mGame.mSettings, 
                                        new Vector3(0,0,0), 
                                        new Vector3(0,0,0)
                                        )
                        );  
        // The explosive is placed at the origin with zero rotation. The table positions handed to
        // the cables, addons and modules are passed on unchanged, with no offset for the explosive
        // added here.
        this.AddModel(new MyModelExplosiveNuclearLarge( mGame.mGlobalAssets, 
                                                mProperties, 
                                                mGame.mSettings,
                                                new Vector3(0,0,0),
                                                new Vector3(0,0,0)
                                                )
                        );
        // Vertical cables, unrotated:
        this.AddModel(new MyModelCablesVertical(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[0], new Vector3(0,0,0))); 
        // Vertical cables, turned by 180 degrees:
        this.AddModel(new MyModelCablesVertical(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[1], new Vector3(0, 180, 0)));

        // 4 horizontal cables, two of them turned by 180 degrees:
        this.AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0,0,0)));
        // Horizontal cables 0 and 1 keep the zero rotation; only entries 2 and 3 are turned.
        this.AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0,0,0)));
        // The rotation (0, 180, 0) sets only the y component, as for the second vertical cable.
        this.AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[2], new Vector3(0, 180, 0)));
        this.AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[3], new Vector3(0, 180, 0)));
        // This cable piece takes no table entry. Its location and rotation are both zero vectors
        // created on the spot, and since each new Vector3 is a separate object, no two parts here
        // share an inline vector.
        this.AddModel(new MyModelCablesNuclearUp( mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,0,0), new Vector3(0,0,0))); 

        // Adding all the 6 addons that go on top of the explosive:
        this.AddModel(new MyModelAddonBat( mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mAddonLocations[0], 
                                            mAddonRotations[0]
                                        )
                    );
        // Addon slot 1 goes to MyModelAddonDip, reading index 1 of both addon tables so its
        // position and rotation stay matched.
        this.AddModel(new MyModelAddonDip( mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mAddonLocations[1], 
                                            mAddonRotations[1]
                                        )
                    );
        // Addon slot 2 goes to MyModelAddonKnob. The large plastic level fills slots 0 to 3 with
        // the same four addon types.
        this.AddModel(new MyModelAddonKnob( mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mAddonLocations[2], 
                                            mAddonRotations[2]
                                        )
                    );    
        // Addon slot 3 goes to MyModelAddonLcd.
        this.AddModel(new MyModelAddonLcd( mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mAddonLocations[3], 
                                            mAddonRotations[3]
                                        )
                    );
        // Addon slot 4 goes to MyModelAddonLoad here, while the large plastic level puts
        // MyModelAddonAnalogue in this slot.
        this.AddModel(new MyModelAddonLoad( mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mAddonLocations[4], 
                                            mAddonRotations[4]
                                        )
                    );
        // Addon slot 5, the last index the addon tables must provide.
        this.AddModel(new MyModelAddonMotion( mGame.mGlobalAssets, 
                                                mProperties, 
                                                mGame.mSettings, 
                                                mAddonLocations[5], 
                                                mAddonRotations[5]
                                                )
                        );
        // Disarmable modules start here. Slots 0 to 7 are filled in order, so both module tables
        // need at least eight entries.
        this.AddModel( new MyModelTimer(    mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mModuleLocations[0], 
                                            mModuleRotations[0]
                                        )
                    );
        // Slot 1 holds MyModelEnigma, the same slot the large plastic level uses for it.
        this.AddModel(new MyModelEnigma(    mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mModuleLocations[1], 
                                            mModuleRotations[1]
                                            )
                    );
        // Slot 2 holds MyModelWirecut; the large plastic level puts MyModelMorse here instead.
        this.AddModel(new MyModelWirecut(   mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mModuleLocations[2], 
                                            mModuleRotations[2]
                                            )
                    );
        // Slot 3 holds MyModelPassword, as it does on both plastic levels.
        this.AddModel(new MyModelPassword(  mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mModuleLocations[3], 
                                            mModuleRotations[3]
                                            )
                    );    
        // Slot 4 holds MyModelSymbols, where the plastic levels use MyModelHal.
        this.AddModel(new MyModelSymbols(   mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings,
                                            mModuleLocations[4], 
                                            mModuleRotations[4]
                                            )
                    );
        // Slot 5 holds MyModelBraille; the small plastic level places it at slot 1 of its own
        // tables.
        this.AddModel(new MyModelBraille(   mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mModuleLocations[5], 
                                            mModuleRotations[5]
                                            )
                    );
        // Slot 6 holds MyModelTouch, shared with the large plastic level at the same index.
        this.AddModel(new MyModelTouch(     mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings,
                                            mModuleLocations[6], 
                                            mModuleRotations[6]
                                            )
                    );
        // Slot 7 is the last module and reads the highest index of both module tables.
        this.AddModel(new MyModelLeds(      mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings,
                                            mModuleLocations[7], 
                                            mModuleRotations[7]
                                            )
                    );

    }    

}
