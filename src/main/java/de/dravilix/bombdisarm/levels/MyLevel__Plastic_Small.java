/*
 * Builds the scene for the small plastic bomb level in one pass inside the constructor, using the
 * tables of MyModelExplosivePlasticSmall. After the room and the explosive, it adds through
 * AddModel four cable pieces, four addons and four disarmable modules. There are no vertical cable
 * models, and the addon and module counts are smaller than on the large levels. Each part receives
 * the game's global assets, the level's mProperties, the game's settings, and a location and
 * rotation vector.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonBat;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonKnob;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLoad;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelBraille;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelHal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

/**
 * This class creates the 3D parts (all at once) for a single level.
 */
public class MyLevel__Plastic_Small extends MyLevel {
    
        
    /**
     * Create all the 3D parts for a single level.
     * @param game the main game object for shared preferences, assets and batches.
     */
    public MyLevel__Plastic_Small(BombDisarm game) {
        // super(game) has to come first in Java. mGame and mProperties, used throughout below, are
        // inherited fields.
        super(game);
        

        // these arrays can be read hardcoded or from the exactly matching explosive object on that level:
        mModuleLocations = MyModelExplosivePlasticSmall.mModuleLocations;
        // These lines copy references to the explosive class's static arrays, so both refer to the
        // same objects. Module entry i in the location and rotation tables describes the same
        // slot.
        mModuleRotations = MyModelExplosivePlasticSmall.mModuleRotations;
        mCablesVertical = MyModelExplosivePlasticSmall.mCablesVertical;
        // Only indices 0 and 1 of the horizontal cable table are read, so two entries are enough
        // here.
        mCablesHorizontal = MyModelExplosivePlasticSmall.mCablesHorizontal;
        // The addon tables are read at indices 0 to 3, so each needs at least four entries.
        mAddonLocations = MyModelExplosivePlasticSmall.mAddonLocations;
        mAddonRotations = MyModelExplosivePlasticSmall.mAddonRotations;
        mCameraLocationNormal = MyModelExplosivePlasticSmall.mCameraLocationNormal;
        mCameraLocationZoom = MyModelExplosivePlasticSmall.mCameraLocationZoom;


        // the MyModelRoom is always the base for every setup:
        this.AddModel(new MyModelRoom(mGame.mGlobalAssets, 
                                        this.mProperties, 
                                        mGame.mSettings, 
                                        new Vector3(0,0,0), 
                                        new Vector3(0,0,0)
                                        )
                        );  
        // The explosive is placed at the origin with no rotation. The table positions used by the
        // addons and modules are passed on without any offset added here.
        this.AddModel(new MyModelExplosivePlasticSmall( mGame.mGlobalAssets, 
                                                mProperties, 
                                                mGame.mSettings,
                                                new Vector3(0,0,0),
                                                new Vector3(0,0,0)
                                                )
                        );
        // The main cable bundle is offset by 2 on the y axis, against 9 on the large plastic
        // level, and this value is written inline rather than taken from a table.
        this.AddModel(new MyModelCablesPlasticMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,2,0), new Vector3(0,0,0))); 

        // 2 horizontal cables, the second one turned by 180 degrees:
        this.AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0,0,0)));
        // The second horizontal cable is turned through (0, 180, 0), changing the y component
        // only.
        this.AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0, 180, 0)));
        // The upper plastic cable piece is shifted to y = -8, where the large plastic level leaves
        // it at the origin. Both vectors are new objects belonging to this part alone.
        this.AddModel(new MyModelCablesPlasticUp( mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,-8,0), new Vector3(0,0,0))); 

        // Adding all the 4 addons that go on top of the explosive:
        this.AddModel(new MyModelAddonBat( mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mAddonLocations[0], 
                                            mAddonRotations[0]
                                        )
                    );
        // Addon slot 1 goes to MyModelAddonDip, matching the other two levels.
        this.AddModel(new MyModelAddonDip( mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mAddonLocations[1], 
                                            mAddonRotations[1]
                                        )
                    );
        // Addon slot 2 goes to MyModelAddonKnob.
        this.AddModel(new MyModelAddonKnob( mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mAddonLocations[2], 
                                            mAddonRotations[2]
                                        )
                    );    
        // Addon slot 3 takes MyModelAddonLoad, which the large nuclear level places at slot 4.
        // This is the last addon index read here.
        this.AddModel(new MyModelAddonLoad( mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mAddonLocations[3], 
                                            mAddonRotations[3]
                                        )
                    );
        // Modules fill slots 0 to 3 only, so the module tables need at least four entries each.
        this.AddModel( new MyModelTimer(    mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mModuleLocations[0], 
                                            mModuleRotations[0]
                                        )
                    );
        // Slot 1 holds MyModelBraille, which sits at slot 5 on the nuclear level.
        this.AddModel(new MyModelBraille(    mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mModuleLocations[1], 
                                            mModuleRotations[1]
                                            )
                    );
        // Slot 2 holds MyModelHal, which sits at slot 4 on the large plastic level.
        this.AddModel(new MyModelHal(   mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mModuleLocations[2], 
                                            mModuleRotations[2]
                                            )
                    );
        // Slot 3 holds MyModelPassword, the slot it has on all three levels, and it is the last
        // part added.
        this.AddModel(new MyModelPassword(  mGame.mGlobalAssets, 
                                            mProperties, 
                                            mGame.mSettings, 
                                            mModuleLocations[3], 
                                            mModuleRotations[3]
                                            )
                    );

    }    

}
