package com.game.jokervip.logicgame.phom;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A list of cards with the hand classification used by LogicSamTLMN. setHand() sets handType to
 * one of the literals "s", "tk", "trk", "fk", "str", "sp", or "" for no valid hand.
 */
public class CardArraySamTLMN extends ArrayList<Card> {
    public int gameID;
    public boolean isSam;
    public String handType = "";
    public float value;
    public boolean isValid, isBuster;

    public CardArraySamTLMN(int gameID) {
        this.gameID = gameID;
        isSam = gameID == 6;
    }

    /** One new card per string, in the given order. */
    public CardArraySamTLMN(int gameID, String[] cards) {
        this(gameID);
        if (cards != null) for (String c : cards) add(new Card(c, gameID));
    }

    /** Shallow copy: the same card instances. */
    public CardArraySamTLMN(int gameID, CardArraySamTLMN cards) {
        this(gameID);
        addAll(cards);
    }

    public CardArraySamTLMN(CardArraySamTLMN cards) {
        this(cards.gameID, cards);
    }

    public void addCard(Card card) {
        add(card);
    }

    public void addCards(CardArraySamTLMN cards) {
        if (cards != null) addAll(cards);
    }

    public void addCardAt(Card card, int index) {
        add(index, card);
    }

    public void removeCard(Card card) {
        remove(card);
    }

    public void removeCardAt(int index) {
        remove(index);
    }

    /** Empties the list; the hand fields keep their last values. */
    public void removeAll() {
        clear();
    }

    /** The stored instance with this id, or null. */
    public Card getCard(int cardId) {
        for (Card card : this) if (card.cardId == cardId) return card;
        return null;
    }

    public Card have2InHand() {
        return haveValueInHand(15);
    }

    public Card haveValueInHand(int value) {
        for (Card card : this) if (card.getValue() == value) return card;
        return null;
    }

    /** Ascending by rank, then suit. */
    public void sortByValue() {
        sort((a, b) -> Float.compare(a.getSumTotalValue(), b.getSumTotalValue()));
    }

    public void printCardArray() {
        System.out.println(handType.isEmpty() ? toString() : this + " type=" + handType + " value=" + value + " valid=" + isValid + " buster=" + isBuster);
    }

    /**
     * Sorts, classifies and sets handType, value (getSumValue of the top card), isValid and isBuster.
     * A Sam straight through the 2 wraps and is ordered [14?, 15, 3, 4, ...], topped by its last card.
     */
    public void setHand() {
        sortByValue();
        handType = "";
        value = 0f;
        isValid = isBuster = false;
        int n = size();
        if (n == 0) return;
        int min = get(0).getValue(), max = get(n - 1).getValue();
        boolean distinct = true, pairs = n >= 6 && n % 2 == 0 && max < 15;
        for (int i = 1; i < n; i++) distinct &= get(i).getValue() != get(i - 1).getValue();
        for (int i = 0; pairs && i < n; i += 2) pairs = get(i).getValue() == min + i / 2 && get(i + 1).getValue() == min + i / 2;
        if (n == 1) handType = "s";
        else if (min == max && n <= 4) handType = n == 2 ? "tk" : n == 3 ? "trk" : "fk";
        else if (n >= 3 && distinct && max < 15 && max - min == n - 1) handType = "str";
        else if (n >= 3 && distinct && isSam && max == 15 && min == 3) {
            int wrap = get(n - 2).getValue() == 14 ? 2 : 1; // 14 maps to 1 and 15 to 2
            if (get(n - 1 - wrap).getValue() - (3 - wrap) == n - 1) {
                handType = "str";
                Collections.rotate(this, wrap);
            }
        } else if (!isSam && pairs) handType = "sp";
        if (handType.isEmpty()) return;
        isValid = true;
        value = get(n - 1).getSumValue();
        isBuster = handType.equals("fk") || handType.equals("sp");
    }
}
