/*
 * Runs the symbol disarm module: four buttons show symbols from one random row of mWordTable and
 * must be pressed in the order of their positions in that row. Generate shuffles the row and gives
 * its first four entries to the buttons. It then sorts them into mSymbolCombo, so the array
 * becomes the press sequence, reversed when EMV is off or the battery type is 0. Action walks that
 * sequence with mButtonCount and lights each correct button. A wrong button reports an error
 * without resetting progress. SymbolCombo is an inner class so that its compareTo can read
 * mSortInverse.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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

import java.util.Arrays;
import java.util.Random;

public class MyModelSymbols extends MyModel {
	/**
	 * The position of a name here is the button index used by mButtonLight, mButtonSymbol and
	 * SymbolCombo.mButtonIndex.
	 */
	private static final String[] mIntersectionMeshs = {"TotalButton1_part3", "TotalButton2_part3",
													 "TotalButton3_part3", "TotalButton4_part3"};

	// Symbol index tables, one of them is selected at random
	private static final int[][] mWordTable = {{0,3,4,6,1,2,5},
											   {16,18,19,22,17,20,21},
											   {1,10,5,7,8,3,12},
											   {10,8,12,14,9,11,13},
											   {9,11,18,15,16,13,20},
											   {2,19,21,23,0,17,4}
	};

	private static final Vector3 mLEDPosition = new Vector3(2.67f, 3.80f, 2.00f);

	private PointLight	mLED = null;

	private TextureAtlas mButtonsLights = null;
	/**
	 * Lights atlas; Action sets region 1 on each correctly pressed button.
	 */
	private Array<TextureAtlas.AtlasRegion> mButtonsLightsRegions = null;

	private TextureAtlas mButtonsSymbols = null;
	/**
	 * mWordTable values index these regions directly, so the atlas needs at least 24 of them.
	 */
	private Array<TextureAtlas.AtlasRegion> mButtonsSymbolsRegions = null;

	private TextureAttribute[] mButtonLight = {null, null, null, null};
	private TextureAttribute[] mButtonSymbol = {null, null, null, null};

	private int mTableIndex = 0;
	/**
	 * Entry k is the button that must be the k-th press. For example, with row 0 and buttons
	 * holding positions 5, 1, 3, 0, the ascending sort gives buttons 3, 1, 2, 0, and the reversed
	 * sort gives 0, 2, 1, 3.
	 */
	private SymbolCombo[] mSymbolCombo = null;
	/**
	 * Counts the correct presses so far and is also the index of the next expected entry in
	 * mSymbolCombo; reaching 4 solves the module.
	 */
	private int mButtonCount = 0;
	/**
	 * Read by SymbolCombo.compareTo, so it must be set before Arrays.sort runs in Generate.
	 */
	private boolean mSortInverse = false;

	public MyModelSymbols(AssetManager assets, GameProps props, GameSettings settings, Vector3 startPos, Vector3 startRot) {
		super(assets, props, settings, startPos, startRot);
	}

	@Override
	public void Load(Array<ModelInstance> instances, Array<Model> models, Environment environment) {
		super.Load(instances, models, environment);
		CreateInteractionMeshs(mIntersectionMeshs);

		mZoomAllowed = true;

		// LED
		mLED = new PointLight();
		mLED.setPosition(mLEDPosition);
		mLED.position.add(mLocation);
		mLED.setColor(Color.GREEN);
		mLED.setIntensity(LED_ENERGY);

		// Textures
		mButtonsLights = new TextureAtlas(Gdx.files.internal("module_symbols/lights.atlas"));
		mButtonsLightsRegions = mButtonsLights.getRegions();

		mButtonsSymbols = new TextureAtlas(Gdx.files.internal("module_symbols/symbols.atlas"));
		mButtonsSymbolsRegions = mButtonsSymbols.getRegions();

		// used materials
		mButtonLight[0] = mInstance.getMaterial("Light1").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mButtonLight[1] = mInstance.getMaterial("Light2").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mButtonLight[2] = mInstance.getMaterial("Light3").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mButtonLight[3] = mInstance.getMaterial("Light4").get(TextureAttribute.class, TextureAttribute.Diffuse);

		mButtonSymbol[0] = mInstance.getMaterial("Button1").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mButtonSymbol[1] = mInstance.getMaterial("Button2").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mButtonSymbol[2] = mInstance.getMaterial("Button3").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mButtonSymbol[3] = mInstance.getMaterial("Button4").get(TextureAttribute.class, TextureAttribute.Diffuse);

		// Instruction paper
		mPaper = new Texture(Gdx.files.internal(String.format("module_symbols/paper_%1$s.png", mSettings.mLanguageSuffix)));
		mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		mPaperDrawWidth = Gdx.graphics.getWidth() * 0.80f;
		mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();

		// Generate must run after the symbol regions and Button materials above are set, because
		// it assigns their textures.
		Generate();
		mLoadingFinished = true;
	}

	@Override
	public void Free() {
		super.Free();
		mButtonsLights.dispose();
		mButtonsSymbols.dispose();
	}

	private void Generate() {
		Random rn = new Random();

		// select random symbol combination from the word table
		mTableIndex = rn.nextInt(mWordTable.length);

		// build temporary SymbolCombo object
		SymbolCombo[] temp = new SymbolCombo[mWordTable[mTableIndex].length];
		// Each entry keeps its row position as mPositionIndex, so the required order survives the
		// shuffle.
		for (int i=0; i<temp.length; i++) {
			temp[i] = new SymbolCombo(i, mWordTable[mTableIndex][i]);
		}

		// Shuffle Symbols randomly
		for (int i=0; i<mWordTable[mTableIndex].length; i++) {
			// Swaps the values of entry i with those of a random entry; when rni equals i, nothing
			// changes.
			int rni = rn.nextInt(mWordTable[mTableIndex].length);
			// The copy keeps entry i's values, because they are overwritten before entry rni is
			// set.
			SymbolCombo tmpCombo = new SymbolCombo(temp[i].mPositionIndex, temp[i].mSymbolIndex);
			temp[i].Set(temp[rni].mPositionIndex, temp[rni].mSymbolIndex);
			temp[rni].Set(tmpCombo.mPositionIndex, tmpCombo.mSymbolIndex);
		}

		// fill mSymbolCombo with temp values
		mSymbolCombo = new SymbolCombo[4];
		// Only the first four shuffled entries reach the buttons, so three symbols of the row go
		// unused. The three-argument constructor records which button shows each symbol.
		for (int i=0; i<mButtonSymbol.length; i++) {
			mSymbolCombo[i] = new SymbolCombo(temp[i].mPositionIndex, temp[i].mSymbolIndex, i);
			mButtonSymbol[i].set(mButtonsSymbolsRegions.get(mSymbolCombo[i].mSymbolIndex));
		}

		// reverse order if EMV is off or battery type is 0
		if (mProps.mEmvMode == 0 || mProps.mBatteryType == 0) mSortInverse = true;

		// Sort by position index to get the press order
		Arrays.sort(mSymbolCombo);
	}

	/***************************************************************************************************************************************************/
	// Zoomed in on module
	@Override
	public Texture GetPaper() {
		return mPaper;
	}

	/*************************************************************************************************/
	@Override
	public int Action(MyInteractionMesh interactionMesh, GameProps props) {
		// Presses after solving are ignored.
		if (mSolved) return ACTION_IGNORE;

		boolean mistake = false;

		int i = 0;
		// The label lets the checks below leave the button search at once.
		inner:
		while (i < mIntersectionMeshs.length) {
			// Pressing a button that is already lit breaks out with no mistake, so it returns
			// ACTION_IGNORE.
			if (interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[i])) {

				// pressed?
				for (SymbolCombo combo : mSymbolCombo) if (combo.mButtonIndex == i && combo.mPressed) break inner;

				// check if correct symbol is pressed
				if (mSymbolCombo[mButtonCount].mButtonIndex == i) {
					// A correct press marks its entry and moves on to the next expected button.
					mSymbolCombo[mButtonCount].mPressed = true;
					mButtonCount++;
					TextureRegion tex = mButtonsLightsRegions.get(1);
					mButtonLight[i].set(tex);

					// solved if all four symbols are correctly pressed
					if (mButtonCount == 4) {
						mInstance.getMaterial("LED").set(mColorGreen);
						mSolved = true;
					}
				}
				else {
					// A wrong button returns ACTION_ERROR but keeps mButtonCount, so correct
					// presses already made still count.
					mistake = true;
				}

				break inner;
			}
			i++;
		}

		// A press on a mesh that matches no button also ends as ACTION_IGNORE.
		if (mistake) return ACTION_ERROR;
		else if (mSolved) return ACTION_SOLVED;
		else return ACTION_IGNORE;
	}

	/** Returns point light LED of this class */
	@Override
	public PointLight GetLED(int index) {return mLED;}

	@Override
	public void TransformLED(Matrix4 transform) {
		// Resetting to the local offset before multiplying keeps repeated calls from stacking
		// transforms.
		mLED.setPosition(mLEDPosition);
		mLED.position.mul(transform);
	}

	/*************************************************************************************************/
	@Override
	public int Update(long timeInMillis, GameProps props) {return 0;}

	@Override
	public String GetDescription() {
		return "Das ist ein Test. Modul: Symbole.";
	}

	@Override
	public String GetModelName() {
		return "module_symbols/module_symbols.g3db";
	}

	@Override
	public void MeshTouchDown(MyInteractionMesh mesh) {}

	@Override
	public void MeshTouchUp(MyInteractionMesh interactionMesh) {}

	/*************************************************************************************************/
	public class SymbolCombo implements java.lang.Comparable<SymbolCombo> {
		public int mPositionIndex = 0;
		/**
		 * Stays -1 for entries made with the two-argument constructor; only mSymbolCombo entries
		 * carry a button index.
		 */
		public int mButtonIndex = -1;
		public int mSymbolIndex = 0;
		/**
		 * Set once the button has been pressed in its turn; Action ignores later presses of that
		 * button.
		 */
		public boolean mPressed = false;

		public SymbolCombo(int posIndex, int symbolIndex) {
			mPositionIndex = posIndex;
			mSymbolIndex = symbolIndex;
		}

		public SymbolCombo(int posIndex, int symbolIndex, int currentIndex) {
			mPositionIndex = posIndex;
			mSymbolIndex = symbolIndex;
			mButtonIndex = currentIndex;
		}

		/**
		 * Changes only position and symbol and leaves the button index and pressed state alone;
		 * the shuffle uses it.
		 */
		public void Set(int posIndex, int symbolIndex) {
			mPositionIndex = posIndex;
			mSymbolIndex = symbolIndex;
		}

		/** Sort by position index, reversed if mSortInverse is set */
		@Override
		public int compareTo(SymbolCombo x) {
			// Position indices are 0-6, so the subtraction cannot overflow; positions 1 and 5 give
			// -4, or 4 when the order is reversed.
			int t = mPositionIndex - x.mPositionIndex;
			if (mSortInverse) return t * -1;	// Reverse sort order
			else return t;
		}
	}
}
