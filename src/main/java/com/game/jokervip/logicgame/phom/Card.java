package com.game.jokervip.logicgame.phom;

/**
 * A playing card. Ranks run 3..15 (11 J, 12 Q, 13 K, 14 Ace, 15 the 2); suits rank B < T < R < C.
 * cardId = suitIndex * 13 + (value - 3). In Sam (game 6) suits do not count in getSumValue().
 */
public class Card {
    static final String SUITS = "BTRC";
    public final int cardId;
    private final int value, typeInt;
    private final boolean isSam;

    /** code is a rank and one suit letter, e.g. "8R", "15T". */
    public Card(String code, int gameID) {
        this(toId(code), gameID);
    }

    public Card(int cardId, int gameID) {
        if (cardId < 0 || cardId > 51) throw new IllegalArgumentException("cardId " + cardId);
        this.cardId = cardId;
        value = cardId % 13 + 3;
        typeInt = cardId / 13;
        isSam = gameID == 6;
    }

    private static int toId(String code) {
        int n = code.length(), suit = n < 2 ? -1 : SUITS.indexOf(code.charAt(n - 1));
        int rank = suit < 0 ? 0 : Integer.parseInt(code.substring(0, n - 1));
        if (rank < 3 || rank > 15) throw new IllegalArgumentException("card " + code);
        return suit * 13 + rank - 3;
    }

    public int getValue() {
        return value;
    }

    public int getTypeInt() {
        return typeInt;
    }

    /** Playing strength: the rank plus a suit fraction, or the plain rank in Sam. */
    public float getSumValue() {
        return isSam ? value : getSumTotalValue();
    }

    /** Total order over (rank, suit) in every game. */
    public float getSumTotalValue() {
        return value + typeInt / 10f;
    }

    @Override
    public String toString() {
        return value + SUITS.substring(typeInt, typeInt + 1);
    }
}
