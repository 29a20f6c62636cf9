/*
 * Checks the card-play rules of LogicSamTLMN for two games, chosen by the ids in TLMN and SAM. h
 * builds hands from space-separated card codes. checkPlayAble decides whether a selection beats
 * the table, and getAllPlayAbleCards lists the hand cards that can answer it. chooseCardHandle
 * grows or swaps a selection when a card is tapped. The tapping tests feed each returned selection
 * into the next tap, then call setHand to read the hand type and value.
 */
package com.game.jokervip.logicgame.phom;

import static com.game.jokervip.logicgame.phom.LogicSamTLMN.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class LogicSamTLMNTest {
    static final int TLMN = 1, SAM = 6;
    /**
     * FK is four cards of face 9, SP6 is three pairs on consecutive faces 4 to 6, and SP8 extends
     * SP6 to four pairs by adding the 7s.
     */
    static final String FK = "9B 9T 9R 9C", SP6 = "4B 4T 5B 5T 6R 6C", SP8 = SP6 + " 7B 7T";

    /**
     * An empty string is mapped to an empty array because "".split(" ") yields one empty element,
     * which would become a card.
     */
    static CardArraySamTLMN h(int game, String cards) {
        return new CardArraySamTLMN(game, cards.isEmpty() ? new String[0] : cards.split(" "));
    }

    static boolean ok(int game, String chosen, String table) {
        return checkPlayAble(h(game, chosen), h(game, table));
    }

    /**
     * Taps the card at index in hand by passing its cardId, and returns the selection
     * chooseCardHandle builds from the current one.
     */
    static CardArraySamTLMN click(CardArraySamTLMN hand, int index, CardArraySamTLMN chosen, CardArraySamTLMN table, PlayAbleData data) {
        return chooseCardHandle(hand.get(index).cardId, hand, chosen, table, data);
    }

    @Test
    public void tlmnSuitsStraightsAndBusters() {
        // Same face 7: C beats R, but R does not beat C.
        assertTrue(ok(TLMN, "7C", "7R"));
        assertFalse(ok(TLMN, "7R", "7C"));
        assertTrue(ok(TLMN, "5B 6B 7C", "5C 6C 7R"));
        // A face-15 single is beaten by four of a kind and by three pairs; a pair of 15s needs
        // four of a kind or four pairs, and three pairs are not enough.
        assertTrue(ok(TLMN, FK, "15B"));
        assertTrue(ok(TLMN, SP6, "15C"));
        assertTrue(ok(TLMN, FK, "15B 15T"));
        assertFalse(ok(TLMN, SP6, "15B 15T"));
        assertTrue(ok(TLMN, SP8, "15B 15T"));
        // Four of a kind beats three consecutive pairs, listed here out of order, but loses to
        // four pairs, which also beat four of a kind and three pairs.
        assertTrue(ok(TLMN, FK, "8B 8T 10R 10C 9B 9T"));
        assertFalse(ok(TLMN, FK, "10B 10T 11B 11T 12R 12C 13B 13T"));
        assertTrue(ok(TLMN, SP8, "10B 10T 10R 10C"));
        assertTrue(ok(TLMN, SP8, "10B 10T 11B 11T 12R 12C"));
    }

    @Test
    public void samIgnoresSuitsAndWrapsThroughTheTwo() {
        // Sam ignores suits, so a same-face card never beats another, and only a higher face wins.
        assertFalse(ok(SAM, "7C", "7B"));
        assertTrue(ok(SAM, "8B", "7C"));
        assertTrue(ok(SAM, FK, "15R"));
        assertFalse(ok(SAM, FK, "15B 15T"));
        // A straight may run through 15 into 3; 15-3-4 tops 14-15-3, while two equal straights do
        // not beat each other.
        assertTrue(ok(SAM, "15T 3C 4C", "14C 15T 3C"));
        assertFalse(ok(SAM, "3C 4C 5C", "3B 4B 5R"));
        // In Sam, three pairs are refused even on an empty table.
        assertFalse(ok(SAM, SP6, ""));
    }

    @Test
    public void emptyTableTakesAnyValidHandAndEmptySelectionNothing() {
        assertTrue(ok(TLMN, "5B 6B 7C", ""));
        assertTrue(ok(SAM, "14C 15T 3C", ""));
        // With nothing on the table, two unpaired cards, a TLMN straight through 15, and an empty
        // selection are all refused.
        assertFalse(ok(TLMN, "7B 8B", ""));
        assertFalse(ok(TLMN, "14B 15B 3B", ""));
        assertFalse(ok(TLMN, "", "7C"));
    }

    @Test
    public void mainTlmnPairsAndStraightPairSelection() {
        CardArraySamTLMN hand = h(TLMN, "8R 8C 9B 9C 10T 10R 13C 14B"), empty = h(TLMN, "");
        // Against a pair of 6s, only the three consecutive pairs 8, 9 and 10 are offered; 13C and
        // 14B are left out.
        PlayAbleData data = getAllPlayAbleCards(hand, h(TLMN, "6C 6T"));
        assertEquals("[8R, 8C, 9B, 9C, 10T, 10R]", data.playAbleCards.toString());
        CardArraySamTLMN chosen = click(hand, 0, new CardArraySamTLMN(TLMN), empty, data);
        assertEquals("[8R]", chosen.toString());
        // Tapping 8C completes the whole run of pairs, with the tapped card placed ahead of 8R.
        chosen = click(hand, 1, chosen, empty, data);
        assertEquals("[8C, 8R, 9B, 9C, 10T, 10R]", chosen.toString());
        chosen.setHand();
        assertEquals("sp", chosen.handType);
        assertEquals(10.2f, chosen.value, 1e-4f);
        // Three pairs are classed as "sp" and marked as a buster.
        assertTrue(chosen.isValid && chosen.isBuster);
    }

    @Test
    public void mainSamWrapStraight() {
        CardArraySamTLMN hand = h(SAM, "3C 4C 6R 14T 15T"), empty = h(SAM, ""), table = h(SAM, "14C 15T 3C");
        // In Sam, an empty table leaves no cards listed as playable.
        assertEquals("[]", getAllPlayAbleCards(hand, empty).playAbleCards.toString());
        assertEquals("[3C, 4C, 6R, 14T, 15T]", hand.toString());
        assertEquals("[3C, 4C, 15T]", getAllPlayAbleCards(hand, table).playAbleCards.toString());
        // getAllPlayAbleCards classifies the table as a side effect. The value of a wrapping
        // straight is the face of its last card, so 14-15-3 gives 3 and 14-15-3-4 gives 4.
        assertEquals("[14C, 15T, 3C] str", table + " " + table.handType);
        assertEquals(3f, table.value, 0f);
        // A null PlayAbleData is accepted when no table is being answered.
        CardArraySamTLMN chosen = click(hand, 3, new CardArraySamTLMN(SAM), empty, null);
        assertEquals("[14T]", chosen.toString());
        chosen = click(hand, 4, chosen, empty, null);
        assertEquals("[14T, 3C, 4C, 15T]", chosen.toString());
        chosen.setHand();
        // setHand puts the cards into straight order, moving 15T back between 14T and 3C.
        assertEquals("[14T, 15T, 3C, 4C] str", chosen + " " + chosen.handType);
        assertEquals(4f, chosen.value, 0f);
    }

    @Test
    public void straightTopCardIsReplacedBySameFaceHigherSuit() {
        CardArraySamTLMN hand = h(TLMN, "3C 4C 5B 5C 6B"), table = h(TLMN, "3B 4B 5R");
        PlayAbleData data = getAllPlayAbleCards(hand, table);
        CardArraySamTLMN chosen = click(hand, 0, new CardArraySamTLMN(TLMN), table, data);
        // Tapping 3C takes 5C instead of 5B so that the straight's top card beats the table's 5R.
        assertEquals("[3C, 4C, 5C]", chosen.toString());
        assertTrue(checkPlayAble(chosen, table));
    }

    @Test
    public void clickOneAboveChosenStraightLiftsFromHand() {
        CardArraySamTLMN hand = h(TLMN, "3B 4B 5B 6B 7B 8B 10B"), chosen = new CardArraySamTLMN(TLMN);
        for (int i = 0; i < 3; i++) chosen.addCard(hand.get(i));
        // Tapping 6B, one face above the chosen 3-4-5, also lifts 7B and 8B and stops at the gap
        // before 10B.
        chosen = click(hand, 3, chosen, h(TLMN, ""), null);
        chosen.setHand();
        assertEquals("[3B, 4B, 5B, 6B, 7B, 8B] str", chosen + " " + chosen.handType);
    }

    /**
     * Copies the cards at indexes from hand into a new selection, in the order given.
     */
    static CardArraySamTLMN pick(CardArraySamTLMN hand, int... indexes) {
        CardArraySamTLMN chosen = new CardArraySamTLMN(hand.gameID);
        for (int i : indexes) chosen.addCard(hand.get(i));
        return chosen;
    }

    static String played(CardArraySamTLMN chosen) {
        chosen.setHand();
        return chosen + " " + chosen.handType;
    }

    @Test
    public void suitedStraightTakesTheFaceBelowItsLowestFaceAndTheFaceAbove() {
        CardArraySamTLMN hand = h(TLMN, "7T 8R 8C 9C 10T 11R"), empty = h(TLMN, "");
        // Against the chosen 8R 9C 10T, tapping 7T extends the straight downward, tapping 8C swaps
        // out 8R, and tapping 11R extends it upward.
        assertEquals("[7T, 8R, 9C, 10T] str", played(click(hand, 0, pick(hand, 1, 3, 4), empty, null)));
        assertEquals("[8C, 9C, 10T] str", played(click(hand, 2, pick(hand, 1, 3, 4), empty, null)));
        assertEquals("[8R, 9C, 10T, 11R] str", played(click(hand, 5, pick(hand, 1, 3, 4), empty, null)));
        CardArraySamTLMN table = h(TLMN, "3B 4B 5B"), answer = h(TLMN, "4R 4C 5C 6B 6T");
        PlayAbleData data = getAllPlayAbleCards(answer, table);
        // Tapping 4C against the table swaps out 4R, which has the same face.
        assertEquals("[4C, 5C, 6T] str", played(click(answer, 1, pick(answer, 0, 2, 4), table, data)));
    }

    @Test
    public void straightPairAgainstATwoSwapsTheClickedFace() {
        CardArraySamTLMN hand = h(TLMN, "7B 7T 8B 8T 8R 9B 9T"), table = h(TLMN, "15C");
        PlayAbleData data = getAllPlayAbleCards(hand, table);
        // Tapping 8R replaces 8B in the pair of 8s and keeps the run of three pairs.
        assertEquals("[7B, 7T, 8T, 8R, 9B, 9T] sp", played(click(hand, 4, pick(hand, 0, 1, 2, 3, 5, 6), table, data)));
    }
}
