/*
 * Runs a maze puzzle on an 8x8 LED grid. Load binds the grid materials, the status light and the
 * instruction paper, then Generate picks a random start cell, a destination in the opposite half
 * on both axes, and one of four wall layouts chosen from the game properties. Each direction press
 * goes through Action, which checks the wall bits of the current cell and then either moves the
 * marker or reports an error; after a move it repaints the grid through UpdateScreen. Reaching the
 * destination turns the LED material green and marks the module solved, and later presses are
 * ignored. Load must run before Action, because it sets up the materials and the starting
 * position.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;
import de.dravilix.bombdisarm.modelinstances.generals.MyInteractionMesh;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import java.util.Random;

public class MyModelMaze extends MyModel {

    //      1
    //   ---------
    //  8 |       | 2
    //   ---------
    //      4

    private static final int BORDER_TOP = 1;
    private static final int BORDER_RIGHT = 2;
    private static final int BORDER_BOTTOM = 4;
    private static final int BORDER_LEFT = 8;

    /**
     * Action reads these by index as left, top, right, bottom, which is not the order of the bit
     * values above.
     */
    private static final String mIntersectionMeshs[] = {
            "Left_part1",
            "Top_part1",
            "Right_part1",
            "Bottom_part1"
    };

    // Wall bits per cell, indexed [maze][y][x]
    private static final int mMaze[][][] = {
            {
                    {9, 3, 13, 5, 3, 9, 5, 7},
                    {10, 12, 3, 9, 2, 12, 5, 3},
                    {8, 3, 8, 6, 12, 5, 5, 2},
                    {10, 10, 8, 5, 3, 9, 5, 6},
                    {10, 10, 10, 9, 6, 10, 9, 3},
                    {12, 6, 10, 10, 9, 4, 2, 10},
                    {9, 5, 6, 10, 10, 9, 6, 10},
                    {12, 5, 5, 6, 14, 12, 5, 6}
            },

            {
                    {9, 5, 3, 9, 3, 9, 5, 3},
                    {10, 9, 6, 10, 10, 12, 3, 10},
                    {10, 10, 9, 6, 8, 5, 6, 10},
                    {10, 12, 4, 7, 8, 5, 5, 6},
                    {12, 5, 5, 3, 12, 5, 5, 3},
                    {9, 5, 5, 6, 9, 3, 9, 6},
                    {10, 9, 5, 5, 2, 10, 12, 3},
                    {12, 6, 13, 5, 6, 12, 5, 6}
            },

            {
                    {11, 9, 5, 3, 11, 9, 5, 7},
                    {10, 12, 3, 10, 10, 12, 5, 3},
                    {12, 5, 2, 12, 4, 3, 11, 10},
                    {9, 3, 8, 5, 5, 6, 10, 10},
                    {10, 10, 12, 5, 3, 9, 4, 6},
                    {10, 12, 5, 5, 4, 2, 9, 3},
                    {12, 5, 3, 9, 5, 6, 10, 10},
                    {13, 5, 6, 12, 5, 5, 6, 14}
            },

            {
                    {11, 9, 3, 11, 9, 7, 9, 7},
                    {12, 6, 10, 10, 12, 3, 12, 3},
                    {9, 3, 12, 0, 5, 4, 3, 10},
                    {10, 10, 13, 4, 5, 3, 8, 6},
                    {10, 10, 13, 5, 1, 6, 12, 7},
                    {10, 12, 1, 5, 4, 1, 5, 3},
                    {12, 3, 12, 5, 3, 10, 9, 6},
                    {13, 6, 13, 5, 6, 14, 12, 7}
            }
    };

    /**
     * Offset relative to the module. Load adds mLocation to it, and TransformLED multiplies it by
     * the module transform instead.
     */
    private static final Vector3 mLEDPosition = new Vector3(2.6f, 4.35f, 1.6f);

    private PointLight mLED = null;
    private TextureAtlas mLeds = null;
    private Array<TextureAtlas.AtlasRegion> mLedsRegions = null;
    /**
     * Indexed [x][y] from materials named M_x_y, while mMaze is indexed [maze][y][x].
     */
    private TextureAttribute mMatrixMaterial[][] = null;

    /**
     * Cell painted blank first by UpdateScreen. After each move it is set equal to the current
     * cell, so the next move clears it.
     */
    private int mPrevX = 0;
    private int mPrevY = 0;
    private int mX = 0;
    private int mY = 0;
    private int mDestX = 0;
    private int mDestY = 0;
    /**
     * Selects the wall layout in mMaze. Generate sets it to a value from 0 to 3.
     */
    private int mMazeIndex = 0;


    public MyModelMaze(AssetManager assets, GameProps props, GameSettings settings, Vector3 location, Vector3 rotation) {
        super(assets, props, settings, location, rotation);
    }


    @Override
    public void Load(Array<ModelInstance> instances, Array<Model> models, Environment environment) {
        // The base load must come first, because mInstance is read below to fetch the grid
        // materials.
        super.Load(instances, models, environment);
        super.CreateInteractionMeshs(mIntersectionMeshs);
        mZoomAllowed = true;

        mLeds = new TextureAtlas(Gdx.files.internal("module_maze/led.atlas"));
        mLedsRegions = mLeds.getRegions();

        mMatrixMaterial = new TextureAttribute[8][8];
        for (int i = 0; i < mMatrixMaterial.length; i++) {
            for (int j = 0; j < mMatrixMaterial[i].length; j++) {
                String materialName = String.format("M_%d_%d", i, j);
                mMatrixMaterial[i][j] = mInstance.getMaterial(materialName).get(TextureAttribute.class, TextureAttribute.Diffuse);
            }
        }

        mLED = new PointLight();
        mLED.setPosition(mLEDPosition);
        // World position is the local offset plus the module location.
        mLED.position.add(mLocation);
        mLED.setColor(Color.GREEN);
        mLED.setIntensity(LED_ENERGY);

        mPaper = new Texture(Gdx.files.internal(String.format("module_maze/paper_%1$s.png", mSettings.mLanguageSuffix)));
        mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
        // Keeps the paper's aspect ratio. For example, an 1000-pixel-wide screen gives a width of
        // 800, and a 512x1024 texture then gets a height of 1600.
        mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();

        // Must come after the atlas and the grid materials are set up, since UpdateScreen writes
        // into them.
        Generate(mProps);

        mLoadingFinished = true;
    }

    @Override
    public void Free() {
        super.Free();
        mLeds.dispose();
    }


    private void Generate(GameProps props) {
        Random zufall = new Random();
        mX = zufall.nextInt(8);
        mY = zufall.nextInt(8);
        // Previous equals current at the start, so the first UpdateScreen leaves no stale cell
        // behind.
        mPrevX = mX;
        mPrevY = mY;

        // Destination lies in the opposite half of the field
        if (mX < 4) {
            // For example, mX = 2 gives a destination column from 4 to 7, so start and goal are
            // never in the same half.
            mDestX = zufall.nextInt(4) + 4;
        } else {
            mDestX = zufall.nextInt(4);
        }
        if (mY < 4) {
            mDestY = zufall.nextInt(4) + 4;
        } else {
            mDestY = zufall.nextInt(4);
        }

        // The first matching rule wins. More than two vocals gives layout 0 even if the flash or
        // EMV rule would also match, and layout 3 is the fallback.
        mMazeIndex = 3;
        if (mProps.mNrVocals > 2) {
            mMazeIndex = 0;
        } else if (mProps.mFlashMode == 1) {
            mMazeIndex = 1;
        } else if (mProps.mEmvMode == 2) {
            mMazeIndex = 2;
        }

        UpdateScreen();
    }


    private void UpdateScreen() {
        // The order matters: the old cell is cleared, then the goal is drawn, then the current
        // cell is drawn last. So the current marker wins where cells overlap, as at the start and
        // on the solving move.
        mMatrixMaterial[mPrevX][mPrevY].set(mLedsRegions.get(0));
        mMatrixMaterial[mDestX][mDestY].set(mLedsRegions.get(2));
        mMatrixMaterial[mX][mY].set(mLedsRegions.get(1));
    }


    @Override
    public Texture GetPaper() {
        return mPaper;
    }


    @Override
    public int Action(MyInteractionMesh interactionMesh, GameProps props) {
        // A solved module ignores every further press.
        if (mSolved) {
            return ACTION_IGNORE;
        }

        boolean moved = false;
        boolean wrong = false;

        if (interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[0])) {
            // Pressing toward the outer edge is silently ignored and is not counted as an error.
            if (mX > 0) {
                // Tests the current cell's wall bits. For example, a cell value of 9 is 1 + 8, so
                // it has walls at the top and on the left, and both moves are errors.
                if ((mMaze[mMazeIndex][mY][mX] & BORDER_LEFT) != 0) {
                    wrong = true;
                } else {
                    mX--;
                    moved = true;
                }
            }
        } else if (interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[1])) {
            if (mY > 0) {
                if ((mMaze[mMazeIndex][mY][mX] & BORDER_TOP) != 0) {
                    wrong = true;
                } else {
                    mY--;
                    moved = true;
                }
            }
        }

        // This is a second chain, but the four mesh names are distinct, so at most one step
        // happens per call.
        if (interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[2])) {
            if (mX < 7) {
                if ((mMaze[mMazeIndex][mY][mX] & BORDER_RIGHT) != 0) {
                    wrong = true;
                } else {
                    mX++;
                    moved = true;
                }
            }
        } else if (interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[3])) {
            if (mY < 7) {
                if ((mMaze[mMazeIndex][mY][mX] & BORDER_BOTTOM) != 0) {
                    wrong = true;
                } else {
                    mY++;
                    moved = true;
                }
            }
        }

        if (wrong) {
            // A blocked move returns at once, and the position is unchanged.
            return ACTION_ERROR;
        }

        if (moved) {
            // Repaints before updating the previous cell, so the cell that was just left is
            // cleared.
            UpdateScreen();
            mPrevX = mX;
            mPrevY = mY;
            // Solving is checked only after a real move.
            if (mX == mDestX && mY == mDestY) {
                mInstance.getMaterial("LED").set(mColorGreen);
                mSolved = true;
                return ACTION_SOLVED;
            }
        }

        return ACTION_IGNORE;
    }


    @Override
    public PointLight GetLED(int index) {
        // The same single light is returned for every index.
        return mLED;
    }


    @Override
    public void TransformLED(Matrix4 transform) {
        // Resetting to the local offset before multiplying keeps repeated calls from piling up
        // transforms.
        mLED.setPosition(mLEDPosition);
        mLED.position.mul(transform);
    }


    @Override
    public String GetDescription() {
        return "";
    }


    @Override
    public String GetModelName() {
        return "module_maze/module_maze.g3db";
    }


    @Override
    public void MeshTouchDown(MyInteractionMesh mesh) {
    }


    @Override
    public void MeshTouchUp(MyInteractionMesh mesh) {
    }


    /**
     * The maze has no time-driven behaviour, so Update always returns 0.
     */
    @Override
    public int Update(long timeInMillis, GameProps props) {
        return 0;
    }
}
