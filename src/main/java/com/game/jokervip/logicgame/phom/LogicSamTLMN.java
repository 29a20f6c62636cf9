/*
 * Card-selection and play-validation logic for a card game with two rule sets, switched by the
 * isSam flag each CardArraySamTLMN carries. getAllPlayAbleCards sorts the player's hand and reads
 * the table's hand type. It then fills a PlayAbleData with the cards that could answer it, using
 * the list builders at the bottom (getPairList, getStraightList and the like), which getSameCards
 * widens to every card of a matching face. chooseCardHandle turns one tapped card into a new
 * selection driven by that PlayAbleData, loseCardHandle trims a selection around a card, and
 * checkPlayAble decides whether a selection beats the table. setHand must run on a hand before its
 * handType, value, isValid or isBuster are read, which is why most entry points call it first.
 */
package com.game.jokervip.logicgame.phom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Stateless holder of static helpers; the only data shared between calls is what callers pass in,
 * chiefly the player hand (sorted in place by getAllPlayAbleCards) and the PlayAbleData lists that
 * chooseStraightCards may re-sort.
 */
public class LogicSamTLMN {
    /**
     * Demo driver that exercises the selection flow on fixed hands under two game IDs and prints
     * each result.
     */
    public static void main(String[] args) {
        int gameIDTLMN = 1;
        String[] cardTableStr1 = {};
        String[] cardTableStr2 = {"6C", "6T"};
        String[] cardHandStr1 = {"8R", "8C", "9B", "9C", "10T", "10R", "13C", "14B"};

        // An empty table array is built here to show the free-play path, where any card of the
        // hand can start a selection.
        CardArraySamTLMN tableCard1 = new CardArraySamTLMN(gameIDTLMN, cardTableStr1);
        CardArraySamTLMN tableCard2 = new CardArraySamTLMN(gameIDTLMN, cardTableStr2);
        CardArraySamTLMN handCard1 = new CardArraySamTLMN(gameIDTLMN,cardHandStr1);

        PlayAbleData playAbleData = getAllPlayAbleCards(handCard1, tableCard1); //Lấy tất cả quân bài trong hand có thể đánh xuống đc
        playAbleData.playAbleCards.printCardArray();

        playAbleData = getAllPlayAbleCards(handCard1, tableCard2);
        playAbleData.playAbleCards.printCardArray();

        CardArraySamTLMN chosenHand = new CardArraySamTLMN(gameIDTLMN);//bài sẽ đánh
        // Each call takes the previous selection and returns a new deduplicated one, so the result
        // must be reassigned before the next tap.
        chosenHand = chooseCardHandle(handCard1.get(0).cardId, handCard1, chosenHand, tableCard1, playAbleData); //Bấm chọn bài bên player
        chosenHand.printCardArray();
        chosenHand = chooseCardHandle(handCard1.get(1).cardId, handCard1, chosenHand, tableCard1, playAbleData);
        chosenHand.printCardArray();
        ///// Test start game xâm
        int gameIDXam = 6;
        String[] cardTableXamStr1 = {};
        String[] cardTableXamStr2 = {"14C", "15T","3C"};
        String[] cardHandXamStr1 = {"3C", "4C", "6R", "14T", "15T"};

        CardArraySamTLMN tableCardXam1 = new CardArraySamTLMN(gameIDXam, cardTableXamStr1);
        CardArraySamTLMN tableCardXam2 = new CardArraySamTLMN(gameIDXam, cardTableXamStr2);
        CardArraySamTLMN handCardXam1 = new CardArraySamTLMN(gameIDXam,cardHandXamStr1);

        playAbleData = getAllPlayAbleCards(handCardXam1, tableCardXam1); //Lấy tất cả quân bài trong hand có thể đánh xuống đc
        handCardXam1.printCardArray();
        playAbleData.playAbleCards.printCardArray();

        playAbleData = getAllPlayAbleCards(handCardXam1, tableCardXam2);
        playAbleData.playAbleCards.printCardArray();


        // setHand is called before printing so the table hand's derived fields are filled for
        // display.
        tableCardXam2.setHand();
        tableCardXam2.printCardArray();
        CardArraySamTLMN chosenHandXam = new CardArraySamTLMN(gameIDXam);//bài sẽ đánh
        // Passing null for playAbleData forces chooseCardHandle into its free-selection branch,
        // whatever the table holds.
        chosenHandXam = chooseCardHandle(handCardXam1.get(3).cardId, handCardXam1, chosenHandXam, tableCardXam1, null); //Bấm chọn bài bên player
        chosenHandXam.printCardArray();
        chosenHandXam = chooseCardHandle(handCardXam1.get(4).cardId, handCardXam1, chosenHandXam, tableCardXam1, null);
        chosenHandXam.printCardArray();

    }

    /**
     * Returns true when the chosen cards may be played on the table hand: an empty table accepts
     * any valid hand, same-type hands must match in size and be higher in value (or be a larger
     * buster), and a buster of another type wins only in the listed cases against value-15
     * singles, pairs and triples, 6-card "sp" hands and "fk". Example: with isSam false, a table
     * "sp" of 6 cards against a chosen "fk" buster returns true.
     */
    public static boolean checkPlayAble(CardArraySamTLMN chosenHand, CardArraySamTLMN tableHand) { //Kiểm tra bài chọn xuống có đánh được
        // setHand runs first because isValid, handType, value and isBuster are all read from it
        // below.
        chosenHand.setHand();
        if (chosenHand.isValid) {
            tableHand.setHand();
            // Checked only after the chosen hand proved valid, so an invalid selection is refused
            // even on an empty table.
            if (tableHand.size() == 0) return true; //Trên bàn ko có quân nào;
            // Read after setHand so the flag matches the hand just evaluated; it splits the buster
            // rules into the two rule sets below.
            boolean isSam = chosenHand.isSam;
            if (chosenHand.handType == tableHand.handType) {
                // The second clause lets a buster beat a smaller hand of its own type regardless
                // of value, e.g. an 8-card buster over a 6-card one.
                return (chosenHand.value > tableHand.value && chosenHand.size() == tableHand.size()) || (chosenHand.isBuster && tableHand.size() < chosenHand.size()); //Bài cùng loại, bằng chất, số, và giá trị cao hơn
            } else { //Kiếm tra bài bồi
                if (chosenHand.isBuster) {
                    // Under isSam the only cross-type win is "fk" over a single card of value 15.
                    if (isSam){ //Xí xâm xử lí riêng buster xâm đơn sâm không đc bồi
                        if ((tableHand.handType == "s" && tableHand.get(0).getValue() == 15) && chosenHand.handType == "fk")
                            return true;
                    }else{
                        // Each clause pairs a table shape with the smallest chosen shape that may
                        // beat it: a value-15 single falls to any buster, a value-15 pair needs 8
                        // or more cards or "fk", a value-15 triple needs 10 or more cards, a
                        // 6-card "sp" falls to "fk", and "fk" falls to an "sp" of at least 8
                        // cards.
                        if ((tableHand.handType == "s" && tableHand.get(0).getValue() == 15) || (tableHand.handType == "tk" && tableHand.get(0).getValue() == 15 && (chosenHand.size() >= 8 || chosenHand.handType == "fk"))
                                || (tableHand.handType == "trk" && tableHand.get(0).getValue() == 15 && chosenHand.size() >= 10) || (tableHand.handType == "sp" && tableHand.size() == 6 && chosenHand.handType == "fk")
                                || (tableHand.handType == "fk" && chosenHand.size() >= 8 && chosenHand.handType == "sp"))
                            return true;
                    }
                }

            }
        }
        // Reached for invalid selections, same-type losers and any buster pairing not listed
        // above.
        return false;
    }

    /**
     * Trims chosenHand around the given card and returns a deduplicated copy; which cards go
     * depends on the hand type. "str" and "sp" keep a lower part of the run or clear it, and any
     * other type drops every card ranked at or above the given card by getSumTotalValue.
     * chosenHand itself is changed in place, and the returned array is a new object.
     */
    public static CardArraySamTLMN loseCardHandle(int cardId, CardArraySamTLMN chosenHand) {//Bỏ để ko thua bài
        //Thắng sẽ là bài ngược lại tại list trong
        boolean isSam = chosenHand.isSam;
        // The card is fetched by id before setHand runs, so its reference is the one later looked
        // up with indexOf.
        Card card = chosenHand.getCard(cardId);
        chosenHand.setHand();
        switch (chosenHand.handType) {
            case "str": {
                int chooseCardIndex = chosenHand.indexOf(card);
                // Non-null when the selection holds a value-15 card; together with isSam this
                // selects the wrap-around straight handling.
                Card twoCard = chosenHand.have2InHand();
                if (isSam && twoCard != null) {//Chỉnh xâm đơn
                    // Removing from the end down to the chosen index keeps the first three cards.
                    // Example: on a 5-card run, a tap at index 3 drops indexes 4 and 3, leaving 3
                    // cards.
                    if (chooseCardIndex >= 3) {
                        for (int i = chosenHand.size() - 1; i >= chooseCardIndex; i--) {
                            chosenHand.removeCard(chosenHand.get(i));
                        }
                    } else {
                        // When a tap falls in the first three positions the run is cleared. If a
                        // value-14 card is held and the tapped card is the value-15 one, that
                        // value-14 card is put back as a lone selection; otherwise a tapped 3
                        // brings back the value-15 card.
                        Card aceCard = chosenHand.haveValueInHand(14);
                        if (aceCard != null) {
                            chosenHand.removeAll();
                            if (card.getValue() == 15)
                                chosenHand.addCard(aceCard);
                        } else {
                            chosenHand.removeAll();
                            if (card.getValue() == 3)
                                chosenHand.addCard(twoCard);
                        }

                    }
                } else {
                    // Index 2 is the third card; removing it would leave a two-card run, so the
                    // whole selection is cleared.
                    if (chooseCardIndex == 2) {
                        chosenHand.removeAll();
                    } else {
                        // Walks backwards so removals do not shift the cards still to be visited.
                        // Every card whose sum value is at least the tapped one goes. Example: in
                        // 5,6,7,8, tapping the 6 leaves only the 5, and tapping the 8 removes just
                        // the 8.
                        for (int i = chosenHand.size() - 1; i >= 0; i--) {
                            Card chosenCard = chosenHand.get(i);
                            if (card.getSumValue() <= chosenCard.getSumValue())
                                chosenHand.removeCard(chosenCard);
                        }
                    }
                }
                break;
            }
            case "sp": {
                // Runs other than 6 cards long may lose a whole face from either end and still
                // stay long enough.
                if (chosenHand.size() != 6) {
                    // Tapping a face at the low or high end removes every card of that face.
                    // Example: 5,5,6,6,7,7,8,8 with an 8 tapped becomes the 6-card run
                    // 5,5,6,6,7,7.
                    if (card.getValue() == chosenHand.get(0).getValue() || card.getValue() == chosenHand.get(chosenHand.size() - 1).getValue()) {
                        for (int i = chosenHand.size() - 1; i >= 0; i--) {
                            Card chosenCard = chosenHand.get(i);
                            if (card.getValue() == chosenCard.getValue())
                                chosenHand.removeCard(chosenCard);
                        }
                    } else {
                        int chooseCardIndex = chosenHand.indexOf(card);
                        // A tap at index 2 keeps the cards whose sum value is below the tapped
                        // card; any other inner tap clears the selection.
                        if (chooseCardIndex == 2) {
                            for (int i = chosenHand.size() - 1; i >= 0; i--) {
                                Card chosenCard = chosenHand.get(i);
                                if (card.getSumValue() <= chosenCard.getSumValue())
                                    chosenHand.removeCard(chosenCard);
                            }
                        } else {
                            chosenHand.removeAll();
                        }
                    }
                } else {
                    // A 6-card run cannot lose an end face and stay long enough, so only an
                    // index-2 tap keeps anything, namely the cards below it by sum value.
                    int chooseCardIndex = chosenHand.indexOf(card);
                    if (chooseCardIndex == 2) {
                        for (int i = chosenHand.size() - 1; i >= 0; i--) {
                            Card chosenCard = chosenHand.get(i);
                            if (card.getSumValue() <= chosenCard.getSumValue())
                                chosenHand.removeCard(chosenCard);
                        }
                    } else {
                        chosenHand.removeAll();
                    }
                }
                break;
            }
            default: {
                // Covers singles and same-face groups. Example: in a pair, tapping the card with
                // the higher getSumTotalValue removes only it, while tapping the lower one removes
                // both.
                for (int i = chosenHand.size() - 1; i >= 0; i--) {
                    Card chosenCard = chosenHand.get(i);
                    if (card.getSumTotalValue() <= chosenCard.getSumTotalValue())
                        chosenHand.removeCard(chosenCard);
                }
                break;
            }
        }
        // Deduplicates into a new array; callers must use this return value.
        return getUniqueCards(chosenHand);
    }

    /**
     * Collects one card per face from startValue upwards while the faces stay consecutive,
     * stopping at the first gap or just before value 15. Expects playerHand sorted by value
     * ascending, as getAllPlayAbleCards leaves it. Example: hand 8,8,9,9,10,10,13,14 from 9 yields
     * one 9 and one 10, then stops at 13.
     */
    public static CardArraySamTLMN liftStraightCards(int startValue, CardArraySamTLMN playerHand) { //Xếp sảnh 2,3,4...,A từ các lá nhỏ nhưng lên đc sảnh nhỏ nhất là từ startValue
        //Sử dụng để xếp lên sảnh khi tụt sảnh hoặc thả sảnh
        int currentValue = startValue;
        CardArraySamTLMN allStraightLift = new CardArraySamTLMN(playerHand.gameID);
        // Value 15 can never be lifted, so a start at 15 returns an empty array at once.
        if (currentValue == 15) return allStraightLift;

        System.out.println("lift straight card: " + startValue);
        for (int i = 0; i < playerHand.size(); i++) {
            Card handCard = playerHand.get(i);
            // After a face is taken, currentValue moves past it, so the second card of that face
            // matches neither branch and is skipped.
            if (handCard.getValue() == currentValue) {
                allStraightLift.addCard(handCard);
                currentValue++;
                // Stops before adding any value-15 card, so a lift can end at 14 at most.
                if (currentValue == 15) return allStraightLift; //Đủ sảnh A khi chỉ 2-A ko lấy A
            } else if (handCard.getValue() > currentValue) {
                // The hand is sorted, so a higher value means the run has a gap and no later card
                // can continue it.
                return allStraightLift; //Ko đủ sảnh tới A

            }
        }

        return allStraightLift;
    }

    /**
     * Applies one tap on cardId to the current selection and returns the new deduplicated
     * selection. When the card can answer the table, the table's hand type picks how the selection
     * is rebuilt from the matching PlayAbleData list. Otherwise the current selection's own type
     * decides whether the card joins, swaps or restarts it. Both hands are passed through setHand
     * first so their handType fields are current.
     */
    public static CardArraySamTLMN chooseCardHandle(int cardId, CardArraySamTLMN playerHand, CardArraySamTLMN chosenHand, CardArraySamTLMN tableHand, PlayAbleData playAbleData) {
        //Có thể là bài đánh chưa chọn hoặc an bài thắng tới lượt player
        boolean isSam = playerHand.isSam;
        Card card = playerHand.getCard(cardId);
        tableHand.setHand();
        chosenHand.setHand();
        String tableHandType = tableHand.handType;
        String chosenHandType = chosenHand.handType;
        // A null playAbleData or a card outside playAbleCards blanks the table type, sending the
        // tap to the free-selection default branch.
        if (playAbleData == null || playAbleData.playAbleCards.indexOf(card) == -1)//Ng sau bắt đầu lượt tự do xuống bài
            tableHandType = "";
        switch (tableHandType) {
            case "tk": {
                // A pair of value-15 cards can only be answered by a buster when another card is
                // tapped; under isSam this leaves the selection unchanged.
                if (tableHand.get(0).getValue() == 15 && card.getValue() != 15) {
                    if (!isSam) chooseBusterCard(card, playAbleData, chosenHand);
                } else {
                    // Only pair cards react here; other playable cards tapped against a pair leave
                    // the selection as is.
                    if (playAbleData.pairCards.indexOf(card) != -1) {
                        // Tapping another card of the already chosen pair's face swaps it in
                        // instead of rebuilding the pair.
                        if (chosenHandType == "tk" && chosenHand.get(0).getValue() == card.getValue()) {
                            chooseAlternateSameFaceCard(card, chosenHand);
                        } else {
                            chosenHand.removeAll();
                            choosePairCards(card, playAbleData.pairCards, chosenHand);
                        }
                    }
                }
                break;
            }
            case "trk": {
                // Same swap rule as pairs: a tap on the chosen face swaps a card, and any other
                // tap rebuilds a triple around the tapped card.
                if (chosenHandType == "trk" && chosenHand.get(0).getValue() == card.getValue()) {
                    chooseAlternateSameFaceCard(card, chosenHand);
                } else {
                    chosenHand.removeAll();
                    chooseThreeKindCards(card, playAbleData.threeKindCards, chosenHand);
                }
                break;
            }
            case "str": {
                boolean chooseAlternate = false;
                // The swap is considered only when a full-length straight is already chosen.
                if (chosenHandType == "str" && chosenHand.size() == tableHand.size()) {
                    float lowestChosenValue = chosenHand.get(0).getValue();
                    float highestChosenValue = chosenHand.get(chosenHand.size() - 1).getValue();
                    int choseCardFaceValue = card.getValue();
                    // Under isSam a run that starts at value 14 or higher is shifted down by 13,
                    // and a value-15 card counts as 2. Example: for a chosen 14,15,3 the range
                    // becomes 1 to 3, and a tapped 15 maps to 2, so it swaps.
                    if (isSam) {
                        if (lowestChosenValue >= 14) {
                            lowestChosenValue %= 13;
                            choseCardFaceValue %= 13;
                        }
                        if (choseCardFaceValue == 15) {
                            choseCardFaceValue = 2;
                        }
                    }
                    if (choseCardFaceValue >= lowestChosenValue && choseCardFaceValue <= highestChosenValue){
                        chooseAlternateSameFaceCard(card, chosenHand);
                        chooseAlternate = true;
                    }
                }
                // Any tap outside the chosen range discards the selection and builds a new
                // straight starting from the tapped card.
                if (!chooseAlternate) {
                    chosenHand.removeAll();
                    chooseStraightCards(card, playAbleData.straightCards, chosenHand, tableHand);
                }
                break;
            }
            case "sp": {
                // Against "sp" and "fk" tables only buster selections are built, so both cases
                // delegate to chooseBusterCard.
                chooseBusterCard(card, playAbleData, chosenHand);
                break;
            }
            case "fk": {
                chooseBusterCard(card, playAbleData, chosenHand);
                break;
            }
            case "s": { //Ng chiếu
                // A single value-15 card on the table is answered by a buster when a lower card is
                // tapped; a value-15 tap falls through to a plain single.
                if (tableHand.get(0).getValue() == 15) {
                    if (card.getValue() != 15) {
                        chooseBusterCard(card, playAbleData, chosenHand);
                        break;
                    }
                }
                // The card is already in playAbleCards, so as a lone single it beats the table
                // card.
                chosenHand.removeAll();
                chosenHand.addCard(card);
                break;
            }

            //Ko bị buster có bài khác để thắng
            default: {
                //Xử lý xếp từng loại riêng hết bài đánh và cě bài
                switch (chosenHandType) {
                    //dang str chọn 1 quân đơn++--, giống như chiếu
                    case "s": {
                        // With one card chosen, a tap on the same face grows a group, a tap on a
                        // neighbouring face starts a straight, and any other tap restarts with the
                        // new card.
                        Card lastChooseCard = chosenHand.get(0);
                        if (card.getValue() == lastChooseCard.getValue()) {
                            chosenHand.removeAll();
                            if (!isSam) {
                                // Outside isSam a second tap on the same face first tries to build
                                // straight pairs from the whole hand, starting at the tapped face.
                                CardArraySamTLMN straightPairCards = getStraightPairCards(playerHand, 0, false);
                                if (straightPairCards.indexOf(card) != -1) {
                                    chooseStraightPairCards(card, straightPairCards, chosenHand);
                                    // Cards below the tapped face are dropped, and fewer than 6
                                    // remaining cards counts as no straight pair.
                                    for (int i = chosenHand.size() - 1; i >= 0; i--) {
                                        Card chosenCard = chosenHand.get(i);
                                        if (chosenCard.getValue() < card.getValue())
                                            chosenHand.removeCard(chosenCard);
                                    }
                                    if (chosenHand.size() < 6) chosenHand.removeAll();
                                }
                            }
                            if (chosenHand.size() == 0) { //Ko đủ đôi thông
                                // Without straight pairs the group is widened with other cards of
                                // that face whose getTypeInt exceeds either chosen card's.
                                // Example: with 9B chosen and 9C tapped, any further 9 whose type
                                // number beats either one is added.
                                for (int i = playerHand.size() - 1; i >= 0; i--) {
                                    Card handCard = playerHand.get(i);
                                    if (handCard != card && handCard != lastChooseCard && handCard.getValue() == card.getValue() && (handCard.getTypeInt() > card.getTypeInt() || handCard.getTypeInt() > lastChooseCard.getTypeInt()))
                                        chosenHand.addCard(handCard);
                                }
                            }
                            // The first chosen card is added back last; the tapped card follows at
                            // the end of this case.
                            chosenHand.addCard(lastChooseCard);

                        } else {
                            // A gap of 12 covers the 3 and value-15 pair, the only neighbouring
                            // faces that differ by 12.
                            if (Math.abs(card.getValue() - lastChooseCard.getValue()) == 1 || Math.abs(card.getValue() - lastChooseCard.getValue()) == 12) {
                                // Lifting starts one above the higher of the two faces. Example: 8
                                // chosen and 9 tapped lifts from 10.
                                int currentValue = Math.max(card.getValue(), lastChooseCard.getValue()) + 1;
                                if (isSam) {
                                    int higherValue = Math.max(card.getValue(), lastChooseCard.getValue());
                                    int lowerValue = Math.min(card.getValue(), lastChooseCard.getValue());
                                    // Under isSam the two wrap pairs continue the run from 3 (for
                                    // 14 with 15) or from 4 (for 3 with 15).
                                    if (higherValue == 15) {
                                        if (lowerValue == 14) //Bo dao Ace + 2
                                            currentValue = 3;
                                        if (lowerValue == 3)  //Bo dao 2 + 3
                                            currentValue = 4;
                                    }
                                }
                                CardArraySamTLMN allStraightLift = liftStraightCards(currentValue, playerHand);
                                // With nothing to lift, the earlier card is dropped, and only the
                                // tapped card stays.
                                if (allStraightLift.size() == 0) {
                                    chosenHand.removeAll();
                                } else {
                                    chosenHand.addCards(allStraightLift);
                                }
                            } else
                                chosenHand.removeAll();

                        }
                        chosenHand.addCard(card);
                        break;
                    }
                    case "str": {
                        // Same isSam wrap mapping as the table "str" case, so the tapped face can
                        // be compared with the chosen range.
                        float lowestChosenValue = chosenHand.get(0).getValue();
                        float highestChosenValue = chosenHand.get(chosenHand.size() - 1).getValue();
                        int choseCardFaceValue = card.getValue();
                        if (isSam) {
                            if (lowestChosenValue >= 14) {
                                lowestChosenValue %= 13;
                                choseCardFaceValue %= 13;
                            }
                            if (choseCardFaceValue == 15) {
                                choseCardFaceValue = 2;
                            }
                        }
                        // A face more than one below the run restarts the selection; exactly one
                        // below keeps the run and extends it downward by adding the card.
                        if (choseCardFaceValue < lowestChosenValue - 1) {
                            chosenHand.removeAll();
                        } else if (choseCardFaceValue != lowestChosenValue - 1) {
                            if (choseCardFaceValue >= lowestChosenValue && choseCardFaceValue <= highestChosenValue) {
                                chooseAlternateSameFaceCard(card, chosenHand);
                            }
                            else if (choseCardFaceValue == highestChosenValue + 1) {
                                chosenHand.addCards(liftStraightCards(choseCardFaceValue + 1, playerHand));
                            } else {
                                chosenHand.removeAll();
                            }
                        }
                        // After a swap the card is already present; the duplicate added here is
                        // dropped by getUniqueCards below.
                        chosenHand.addCard(card);
                        break;
                    }
                    case "fk": {
                        // Same-face groups grow on a matching face and restart on any other face;
                        // "tk" and "trk" follow the same rule.
                        if (card.getValue() != chosenHand.get(0).getValue())
                            chosenHand.removeAll();
                        chosenHand.addCard(card);
                        break;
                    }
                    case "tk": {
                        if (card.getValue() != chosenHand.get(0).getValue())
                            chosenHand.removeAll();
                        chosenHand.addCard(card);
                        break;
                    }
                    case "trk": {
                        if (card.getValue() != chosenHand.get(0).getValue())
                            chosenHand.removeAll();
                        chosenHand.addCard(card);
                        break;
                    }
                    default: {
                        chosenHand.removeAll();
                        chosenHand.addCard(card);
                        break;
                    }
                }
            }
        }
        // Needed because several branches can add the same card twice; it returns a new array
        // without repeats.
        return getUniqueCards(chosenHand);
    }

    /**
     * Rebuilds chosenHand as a buster that holds the tapped card. Under isSam only four of a kind
     * is used, and fourOfAKindCards may be null there. Otherwise an existing "sp" selection is
     * extended or swapped, and a new selection prefers four of a kind over straight pairs.
     */
    public static void chooseBusterCard(Card card, PlayAbleData playAbleData, CardArraySamTLMN chosenHand) {
        // If the card is not in fourOfAKindCards, the selection is left empty.
        if (chosenHand.isSam) {
            chosenHand.removeAll();
            if (playAbleData.fourOfAKindCards != null && playAbleData.fourOfAKindCards.indexOf(card) != -1)
                chooseFourOfAKindCards(card, playAbleData.fourOfAKindCards, chosenHand);
        }
        if (!chosenHand.isSam) {
            // straightPairCards is read without a null check, so this branch relies on
            // getAllPlayAbleCards having filled it for the table type.
            if (chosenHand.handType == "sp" && playAbleData.straightPairCards.indexOf(card) != -1)
                chooseAlternateStraightPair(card, playAbleData.straightPairCards, chosenHand);
            else {
                chosenHand.removeAll();
                if (playAbleData.fourOfAKindCards != null && playAbleData.fourOfAKindCards.indexOf(card) != -1)
                    chooseFourOfAKindCards(card, playAbleData.fourOfAKindCards, chosenHand);
                else if (playAbleData.straightPairCards.indexOf(card) != -1)
                    chooseStraightPairCards(card, playAbleData.straightPairCards, chosenHand);
            }
        }
    }

    /**
     * Replaces the first selected card of the tapped card's face with the tapped card and reports
     * whether one was found. Example: pair 9B,9C with 9R tapped becomes 9C,9R. The loop stops
     * after one removal, so the shifted indexes are never walked.
     */
    public static boolean chooseAlternateSameFaceCard(Card card, CardArraySamTLMN chosenHand) {
        boolean haveSameFaceCard = false;
        for (int i = 0; i < chosenHand.size(); i++) {
            Card chosenCard = chosenHand.get(i);
            if (chosenCard.getValue() == card.getValue()) {
                chosenHand.removeCard(chosenCard);
                haveSameFaceCard = true;
                break;
            }
        }
        if (haveSameFaceCard) chosenHand.addCard(card);
        return haveSameFaceCard;
    }

    public static void chooseAlternateStraightPair(Card card, CardArraySamTLMN straightPairCards, CardArraySamTLMN chosenHand) {
        // When no card of that face is chosen yet, a new pair of that face is appended, extending
        // the straight-pair selection.
        if (!chooseAlternateSameFaceCard(card, chosenHand)) choosePairCards(card, straightPairCards, chosenHand);
    }

    /**
     * Takes the tapped card plus up to two others of its face from threeKindCards; the counter
     * stops the loop once three are chosen.
     */
    public static void chooseThreeKindCards(Card card, CardArraySamTLMN threeKindCards, CardArraySamTLMN chosenHand) {
        chosenHand.addCard(card);
        int count = 1;
        for (int i = 0; i < threeKindCards.size(); i++) {
            Card threeKindCard = threeKindCards.get(i);
            if (threeKindCard != card && threeKindCard.getValue() == card.getValue()) {
                chosenHand.addCard(threeKindCard);
                count++;
            }
            if (count == 3) break;
        }
    }

    /**
     * Adds the tapped card and the first other card of the same face in pairCards; with no partner
     * only the tapped card is added.
     */
    public static void choosePairCards(Card card, CardArraySamTLMN pairCards, CardArraySamTLMN chosenHand) {
        chosenHand.addCard(card);
        for (int i = 0; i < pairCards.size(); i++) {
            Card pairCard = pairCards.get(i);
            if (pairCard != card && pairCard.getValue() == card.getValue()) {
                chosenHand.addCard(pairCard);
                break;
            }
        }
    }

    /**
     * Builds a straight of the table's length that holds the tapped card. It first walks upward
     * through straightCards taking the first card of each next face, then swaps the top card if it
     * does not beat the table value, then fills any shortfall by walking downward. Expects
     * straightCards sorted by value and holding the tapped card.
     */
    public static void chooseStraightCards(Card card, CardArraySamTLMN straightCards, CardArraySamTLMN chosenHand, CardArraySamTLMN tableHand) {
        boolean isSam = chosenHand.isSam;
        int tableLength = tableHand.size();
        chosenHand.addCard(card);
        if (isSam) { //Dao bat Ace phai nam dau va sau khi dao Ji là 2
            // When the table straight starts at 14 under isSam, straightCards is re-sorted by
            // value modulo 15, so value-15 cards sort first. The list sorted here is the one held
            // in the caller's PlayAbleData.
            if (tableHand.get(0).getValue() == 14) {
                Collections.sort(straightCards, new Comparator<Card>() {
                    @Override
                    public int compare(Card in1, Card in2) {
                        return (in1.getValue() % 15 - in2.getValue() % 15);
                    }
                });
            }
        }
        int cardIndex = straightCards.indexOf(card);
        int currentValue = card.getValue() + 1;
        int i;
        // Under isSam a tapped value-15 card is followed by face 3.
        if (isSam && card.getValue() == 15) { //Dao A
            currentValue = 3;
        }
        for (i = (cardIndex + 1); i < straightCards.size(); i++) { //Dao theo chieu tăng dần 1,2,3,4...
            Card straightCard = straightCards.get(i);
            int cardFaceValue = straightCard.getValue();
            if (isSam) {
                // Under isSam a value-15 card counts as 2, which lets it continue a run that has
                // reached 2.
                if (cardFaceValue == 15) cardFaceValue = 2;
            }
            // A face above the next needed one means a gap ends the upward walk; a face below it
            // is a second card of a face already taken and is skipped.
            if (cardFaceValue > currentValue) {
                break;
            } else if (cardFaceValue == currentValue) {
                chosenHand.addCard(straightCard);
                currentValue = currentValue + 1;
                if (chosenHand.size() == tableLength) {
                    break;
                }
            }
        }
        Card lastCard = chosenHand.get(chosenHand.size() - 1);
        // If the top card still does not beat the table value, it is swapped for the next card in
        // straightCards whose sum value exceeds that value.
        if (lastCard.getSumValue() < tableHand.value) { //Dao theo chieu tang dần
            int lastCardIndex = straightCards.indexOf(lastCard);
            chosenHand.removeCard(lastCard);
            for (i = (lastCardIndex + 1); i < straightCards.size(); i++) {
                Card straightCard = straightCards.get(i);
                if (straightCard.getSumValue() > tableHand.value) {
                    chosenHand.addCard(straightCard);
                    break;
                }
            }
        }

        // Only runs when the upward walk fell short of the table length.
        if (chosenHand.size() < tableLength) { //Dao di nguoc lai
            currentValue = card.getValue() - 1;
            if (isSam) {
                for (i = (cardIndex - 1); i >= 0; i--) {
                    Card straightCard = straightCards.get(i);
                    // Under isSam a value-15 card may fill the face-2 slot while walking down.
                    if (straightCard.getValue() == currentValue || ((straightCard.getValue() == 15) && currentValue == 2)) {
                        chosenHand.addCard(straightCard);
                        currentValue = currentValue - 1;
                        if (chosenHand.size() == tableLength) break;
                    }

                }
            } else {
                // Going down, a face's card is added once the scan passes below that face, so the
                // lowest card of each face is taken, and the card at position 0 is added when the
                // scan reaches it. Example: [5a,6a,7a] with 7a tapped adds 6a, then 5a.
                Card previousCard = straightCards.get(cardIndex - 1);
                for (i = (cardIndex - 1); i >= 0; i--) {
                    Card straightCard = straightCards.get(i);
                    if (straightCard.getValue() < currentValue) {
                        chosenHand.addCard(previousCard);
                        currentValue = currentValue - 1;
                        if (chosenHand.size() == tableLength) break;
                    }
                    if (i == 0) chosenHand.addCard(straightCard);
                    previousCard = straightCard;
                }
            }
        }

    }

    /**
     * Adds the tapped card, then walks straightPairCards adding each other card whose face has
     * fewer than two chosen so far. The map counts cards per face, and the tapped face starts at
     * 1. Example: 8,8,8,9,9,10,10 with an 8 tapped gives that 8, one more 8, both 9s and both 10s.
     */
    public static void chooseStraightPairCards(Card card, CardArraySamTLMN straightPairCards, CardArraySamTLMN chosenHand) {
        chosenHand.addCard(card);
        HashMap<Integer, Integer> straightValueCount = new HashMap<Integer, Integer>(); // check 1 straight 2 pair

        straightValueCount.put(card.getValue(), 1); //dau tien
        for (int i = 0; i < straightPairCards.size(); i++) {
            Card straightPairCard = straightPairCards.get(i);
            if (straightPairCard != card) {
                int cardValue = straightPairCard.getValue();
                // A face seen for the first time starts at zero so the next read cannot unbox a
                // null.
                if (straightValueCount.get(cardValue) == null)
                    straightValueCount.put(cardValue, 0);
                int oldValue = straightValueCount.get(cardValue);
                if (oldValue < 2) {
                    chosenHand.addCard(straightPairCard);
                    straightValueCount.put(cardValue, oldValue + 1);
                }
            }
        }
    }

    /**
     * Adds every listed card of the tapped face, the tapped card included, so the caller must
     * start from an empty selection to avoid duplicates.
     */
    public static void chooseFourOfAKindCards(Card card, CardArraySamTLMN fourOfAKindCards, CardArraySamTLMN chosenHand) {
        for (int i = 0; i < fourOfAKindCards.size(); i++) {
            Card fourOfAkindCard = fourOfAKindCards.get(i);
            if (fourOfAkindCard.getValue() == card.getValue()) {
                chosenHand.addCard(fourOfAkindCard);
            }
        }
    }

    /**
     * Cards from the player's hand grouped by the shape that could beat the table. Only the fields
     * the table type needs are filled and the others stay null, while playAbleCards is set on
     * every call to getAllPlayAbleCards.
     */
    public static class PlayAbleData {
        public CardArraySamTLMN singleCards = null;
        public CardArraySamTLMN pairCards = null;
        public CardArraySamTLMN threeKindCards = null;
        public CardArraySamTLMN fourOfAKindCards = null;
        public CardArraySamTLMN straightCards = null;
        public CardArraySamTLMN straightPairCards = null;
        public CardArraySamTLMN playAbleCards = null;
    }

    /**
     * Sorts playerHand by value in place, then collects the cards that can answer the table hand,
     * by its type. Each list goes into PlayAbleData, and their union is deduplicated into
     * playAbleCards. A table type not named in the switch leaves every list null and playAbleCards
     * empty.
     */
    public static PlayAbleData getAllPlayAbleCards(CardArraySamTLMN playerHand, CardArraySamTLMN tableHand) {
        boolean isSam = playerHand.isSam;
        PlayAbleData playAbleData;
        playAbleData = new PlayAbleData();
        CardArraySamTLMN playAbleCards = new CardArraySamTLMN(playerHand.gameID);
        playerHand.sortByValue();

        tableHand.setHand();
        // The table's value is the bar that each list builder below must beat; a 0 passed instead
        // disables that filter.
        float tableValue = tableHand.value;
        switch (tableHand.handType) {
            case "tk": {
                playAbleData.pairCards = getPairCards(playerHand, tableValue);
                playAbleCards.addCards(playAbleData.pairCards);
                if (!isSam) {
                    // A pair of value-15 cards can also be beaten by busters, so straight pairs of
                    // at least 8 cards and any four of a kind are added, unfiltered by value.
                    if (tableHand.get(0).getValue() == 15) {
                        playAbleData.straightPairCards = getStraightPairCards(playerHand, 0, true);
                        playAbleData.fourOfAKindCards = getFourOfAKindCards(playerHand, 0);
                        playAbleCards.addCards(playAbleData.straightPairCards);
                        playAbleCards.addCards(playAbleData.fourOfAKindCards);
                    }
                }
                break;
            }
            case "trk": {
                playAbleData.threeKindCards = getThreeKindCards(playerHand, tableValue);
                playAbleCards.addCards(playAbleData.threeKindCards);
                break;
            }
            case "str": {
                playAbleData.straightCards = getStraighCards(playerHand, tableHand.size(), tableValue);
                playAbleCards.addCards(playAbleData.straightCards);
                break;
            }
            case "sp": {
                if (!isSam) {
                    // A 6-card table run may be answered by a higher 6-card run or by any four of
                    // a kind, and a longer table run only by an 8-or-more-card run.
                    if (tableHand.size() == 6) {
                        playAbleData.straightPairCards = getStraightPairCards(playerHand, tableValue, false);
                        playAbleData.fourOfAKindCards = getFourOfAKindCards(playerHand, 0);
                        playAbleCards.addCards(playAbleData.straightPairCards);
                        playAbleCards.addCards(playAbleData.fourOfAKindCards);
                    } else {
                        playAbleData.straightPairCards = getStraightPairCards(playerHand, tableValue, true);
                        playAbleCards.addCards(playAbleData.straightPairCards);
                    }
                }
                break;
            }
            case "fk": {
                // Four of a kind must beat the table's value, while straight pairs of 8 or more
                // are added without that test.
                playAbleData.fourOfAKindCards = getFourOfAKindCards(playerHand, tableValue);
                playAbleCards.addCards(playAbleData.fourOfAKindCards);
                if (!isSam) {
                    playAbleData.straightPairCards = getStraightPairCards(playerHand, 0, true);
                    playAbleCards.addCards(playAbleData.straightPairCards);
                }
                break;
            }
            case "s": {
                Card tableCard = tableHand.get(0);
                playAbleData.singleCards = new CardArraySamTLMN(playerHand.gameID);
                for (int i = 0; i < playerHand.size(); i++) {
                    Card card = playerHand.get(i);

                    // Singles are compared by sum value, so a card of the same face can still beat
                    // the table card.
                    if (card.getSumValue() > tableCard.getSumValue()) //Quan cao hon quan tren ban
                    {
                        playAbleData.singleCards.addCard(card);
                    }
                }
                playAbleCards.addCards(playAbleData.singleCards);
                // A single value-15 card also opens the buster lists, with straight pairs added
                // only outside isSam.
                if (tableCard.getValue() == 15) {
                    playAbleData.fourOfAKindCards = getFourOfAKindCards(playerHand, 0);
                    playAbleCards.addCards(playAbleData.fourOfAKindCards);
                    if (!isSam) {
                        playAbleData.straightPairCards = getStraightPairCards(playerHand, 0, false);
                        playAbleCards.addCards(playAbleData.straightPairCards);
                    }
                }
                break;
            }
        }
        playAbleData.playAbleCards = getUniqueCards(playAbleCards);
        return playAbleData;
    }

    /**
     * Copies inputCards into a new array, keeping the first occurrence of each card in order; the
     * test uses indexOf on the growing result, so it is quadratic in size.
     */
    public static CardArraySamTLMN getUniqueCards(CardArraySamTLMN inputCards) {
        CardArraySamTLMN returnCards = new CardArraySamTLMN(inputCards.gameID);
        for (int i = 0; i < inputCards.size(); i++) {
            Card card = inputCards.get(i);
            if (returnCards.indexOf(card) == -1)
                returnCards.addCard(card);
        }
        return returnCards;
    }

    /**
     * Returns the whole-face cards of the first run of three or more consecutive pairs found, or
     * an empty array. is4Straight raises the minimum to 8 cards. A non-zero tableValue is checked
     * only when the run is exactly the minimum length, and a run whose value does not exceed it is
     * rejected.
     */
    public static CardArraySamTLMN getStraightPairCards(CardArraySamTLMN playerHand, float tableValue, boolean is4Straight) {//is4Straight: 4 quan thong
        CardArraySamTLMN straightPairList = getStraighPairList(playerHand);
        CardArraySamTLMN straightPairCards = new CardArraySamTLMN(playerHand.gameID);
        if ((straightPairList.size() >= 6) && (!is4Straight || (is4Straight && straightPairList.size() >= 8))) {
            if (tableValue != 0) {
                if ((!is4Straight && straightPairList.size() == 6) || (is4Straight && straightPairList.size() == 8)) { //Doi thong nho hon hoac bang quan ban
                    straightPairCards.addCards(straightPairList);
                    // setHand is needed so the run's value can be compared with the table.
                    straightPairCards.setHand();
                    if (straightPairCards.value <= tableValue) {
                        straightPairCards.removeAll();
                        return straightPairCards;
                    }
                }
            }
            // Widens the run to every hand card of its faces, so a face held three times
            // contributes all three.
            straightPairCards = getSameCards(straightPairList, playerHand);
        }

        return straightPairCards;
    }

    /**
     * Turns each straight in the hand of at least straightLength cards, whose top card beats
     * tableValue, into the hand cards that could form a higher straight. Low faces that cannot
     * reach a winning run are cut first. The integer part of tableValue is used as the table's top
     * face.
     */
    public static CardArraySamTLMN getStraighCards(CardArraySamTLMN playerHand, int straightLength, float tableValue) {
        boolean isSam = playerHand.isSam;
        ArrayList<CardArraySamTLMN> straightList = getStraightList(playerHand);
        CardArraySamTLMN straightCardList = new CardArraySamTLMN(playerHand.gameID);
        int tableFaceValue = (int) tableValue;
        for (int i = 0; i < straightList.size(); i++) {
            CardArraySamTLMN straight = straightList.get(i);
            // The top card of the run must beat the table value; otherwise no part of this run can
            // win.
            if (straight.size() >= straightLength && !(straight.get(straight.size() - 1).getSumValue() <= tableValue)) {
                int firstCardValue = straight.get(0).getValue();
                // Wrap runs under isSam start at 14 or 15; taking 13 off maps list positions to
                // faces for the cut below.
                if (isSam && firstCardValue >= 14) {
                    firstCardValue -= 13; //Xâm: A tính là 1, 2 tính là 2 khi đứng đầu sảnh
                }
                // Faces from the run's start up to this index are removed, high to low so earlier
                // indexes stay valid. Example without isSam: against a 3-card table ending at 7, a
                // run 3 to 9 loses 4 and 3 and keeps 5 to 9.
                int startRemoveIndex = tableFaceValue - straightLength;

                if (isSam) {
                    // Under isSam one more face is cut, so the lowest kept face is one above the
                    // table run's lowest. Example: against 5,6,7, the run 3 to 9 keeps 6 to 9.
                    startRemoveIndex = tableFaceValue - straightLength + 1;
                }
                for (int j = startRemoveIndex; j >= firstCardValue; j--) {
                    straight.removeCardAt(j - firstCardValue);
                }

                CardArraySamTLMN straightCards;

                if (isSam) {
                    straightCards = getSameCards(straight, playerHand);
                    straightCardList.addCards(straightCards);
                } else {
                    // If the card in the table's top slot does not reach the table value, the
                    // lowest face is dropped so the run moves up one. Example: in 5 to 9 against a
                    // table ending at 7, a low 7 drops the 5.
                    if (straight.get(straightLength - 1).getSumValue() < tableValue)
                        straight.removeCardAt(0);

                    straightCards = getSameCards(straight, playerHand);
                    CardArraySamTLMN sortedStraightCards = new CardArraySamTLMN(playerHand.gameID, straightCards);
                    sortedStraightCards.sortByValue();
                    // When the run matches the table's faces and length exactly, cards of the top
                    // face that do not beat the table value are removed. The scan runs from the
                    // highest card down and stops at the first lower face.
                    if (straight.get(0).getValue() == (tableFaceValue - straightLength + 1) && straight.size() == straightLength) {
                        for (int j = sortedStraightCards.size() - 1; j >= 0; j--) {
                            Card card = sortedStraightCards.get(j);
                            if (card.getValue() <= tableFaceValue) {
                                if (card.getValue() < tableFaceValue)
                                    break;
                                else if (card.getSumValue() <= tableValue)
                                    sortedStraightCards.removeCard(card);
                            }
                        }
                    }
                    straightCardList.addCards(sortedStraightCards);
                }
            }
        }
        return straightCardList;
    }


    /**
     * Keeps the pair cards whose own sum value beats tableValue, or all pairs when it is 0, then
     * widens them to every hand card of those faces. Example: if only the higher 9 of a pair beats
     * the table, every 9 in the hand is still returned.
     */
    public static CardArraySamTLMN getPairCards(CardArraySamTLMN playerHand, float tableValue) {
        CardArraySamTLMN pairList = getPairList(playerHand);
        CardArraySamTLMN pairCards = new CardArraySamTLMN(playerHand.gameID);
        for (int i = 0; i < pairList.size(); i++) {
            Card card = pairList.get(i);
            if (tableValue == 0 || card.getSumValue() > tableValue) {
                pairCards.addCard(card);
            }
        }
        return getSameCards(pairCards, playerHand);
    }

    /**
     * Same filter as getPairCards applied to triples, widened to all hand cards of each kept face.
     */
    public static CardArraySamTLMN getThreeKindCards(CardArraySamTLMN playerHand, float tableValue) {
        CardArraySamTLMN threeKindList = getThreeList(playerHand);
        CardArraySamTLMN threeKindCards = new CardArraySamTLMN(playerHand.gameID);
        for (int i = 0; i < threeKindList.size(); i++) {
            Card card = threeKindList.get(i);
            if (tableValue == 0 || card.getSumValue() > tableValue) {
                threeKindCards.addCard(card);
            }
        }
        return getSameCards(threeKindCards, playerHand);
    }

    /**
     * Same per-card value filter, with no widening, since getFourOfAKindList already returns all
     * four cards of a face.
     */
    public static CardArraySamTLMN getFourOfAKindCards(CardArraySamTLMN playerHand, float tableValue) {
        CardArraySamTLMN fourOfAkindList = getFourOfAKindList(playerHand);
        CardArraySamTLMN fourOfAkindCards = new CardArraySamTLMN(playerHand.gameID);
        for (int i = 0; i < fourOfAkindList.size(); i++) {
            Card card = fourOfAkindList.get(i);
            if (tableValue == 0 || card.getSumValue() > tableValue) {
                fourOfAkindCards.addCard(card);
            }
        }
        return fourOfAkindCards;
    }

    /**
     * Returns a new array holding cardChoose plus every card of allCards that shares a face with
     * it, sorted by value. An empty cardChoose is returned as the same object, not a copy.
     */
    public static CardArraySamTLMN getSameCards(CardArraySamTLMN cardChoose, CardArraySamTLMN allCards) {//cards: all card, mang ko sap xep, theo doi bai khong can dinh luong theo gameID
        if (cardChoose.size() != 0) {
            CardArraySamTLMN allSameCards = new CardArraySamTLMN(cardChoose);
            for (int i = 0; i < allCards.size(); i++) {
                Card cardI = allCards.get(i);
                if (cardChoose.indexOf(cardI) == -1) {
                    for (int j = 0; j < cardChoose.size(); j++) {
                        Card cardJ = cardChoose.get(j);
                        if (cardI.getValue() == cardJ.getValue()) {
                            allSameCards.addCard(cardI);
                            break;
                        }
                    }
                }
            }
            allSameCards.sortByValue();
            cardChoose = allSameCards;
        }
        return cardChoose;
    }

    /**
     * Keeps one card per face from a value-sorted hand, in ascending order. The walk starts at the
     * end, so each face is represented by its last card in sort order. currentValue starts at 0,
     * so the first card always opens a new face.
     */
    public static CardArraySamTLMN getUniqueFaceList(CardArraySamTLMN playerHand) {

        CardArraySamTLMN uniqueFaceArray = new CardArraySamTLMN(playerHand.gameID);

        int currentValue = 0;
        for (int i = playerHand.size() - 1; i >= 0; i--) {
            Card card = playerHand.get(i);
            if (card.getValue() != currentValue) {
                currentValue = card.getValue();
                uniqueFaceArray.addCardAt(card, 0);
            }
        }
        return uniqueFaceArray;
    }


    /**
     * Splits the hand's distinct faces into runs of consecutive faces, keeping runs of at least 3.
     * A value-15 card never continues a run. Under isSam a run starting at 3 gets the value-15
     * card, and then the value-14 card, placed before it. Without such a run, a 14,15,3,4 style
     * wrap is built from the ends of the face list.
     */
    public static ArrayList<CardArraySamTLMN> getStraightList(CardArraySamTLMN playerHand) { //Xếp sảnh đặc biệt xí xâm phải từ 3,4,..,Q,K,A,2
        boolean isSam = playerHand.isSam;
        CardArraySamTLMN uniqueFaceArray = getUniqueFaceList(playerHand);
        ArrayList<CardArraySamTLMN> returnStraights = new ArrayList<CardArraySamTLMN>();
        if (uniqueFaceArray.size() >= 3) {
            Card card;
            Card nextCard;
            CardArraySamTLMN currentStraight = new CardArraySamTLMN(playerHand.gameID);
            boolean hasAddAceAnd2 = false;
            int uniqueFaceArraySize = uniqueFaceArray.size();
            for (int i = 0; i < uniqueFaceArraySize; i++) {
                card = uniqueFaceArray.get(i);
                nextCard = null;
                if (i < uniqueFaceArraySize - 1) {
                    nextCard = uniqueFaceArray.get(i + 1);
                }

                // Testing the next card for 15 ends a run before value 15, e.g. 12,13,14 stays a
                // 3-card run.
                if (nextCard != null && (card.getValue() + 1) == nextCard.getValue() && nextCard.getValue() != 15) {
                    currentStraight.addCard(card);
                } else {
                    currentStraight.addCard(card);
                    if (currentStraight.size() >= 3) {
                        if (isSam) {
                            if (currentStraight.get(0).getValue() == 3) {
                                // The flag is set for any run starting at 3, even with no value-15
                                // card to prepend, which also skips the wrap built below.
                                hasAddAceAnd2 = true;
                                Card highestCard = uniqueFaceArray.get(uniqueFaceArraySize - 1);
                                if (highestCard.getValue() == 15) {
                                    currentStraight.addCardAt(highestCard, 0);
                                    Card secondHighestCard = uniqueFaceArray.get(uniqueFaceArraySize - 2);
                                    if (secondHighestCard.getValue() == 14)
                                        currentStraight.addCardAt(secondHighestCard, 0);
                                }
                            }
                        }
                        returnStraights.add(currentStraight);
                    }
                    currentStraight = new CardArraySamTLMN(playerHand.gameID);
                }
            }
            // Example: distinct faces 3,4,14,15 give no run of three above, so this builds
            // 14,15,3,4.
            if (isSam && !hasAddAceAnd2) { //Thêm sảnh 2v3 Uk, lên sảnh theo chiều từ 3,4,...,Q,K,A,2
                currentStraight = new CardArraySamTLMN(playerHand.gameID);
                Card highestCard = uniqueFaceArray.get(uniqueFaceArraySize - 1);
                Card lowestCard = uniqueFaceArray.get(0);
                if (highestCard.getValue() == 15 && lowestCard.getValue() == 3) {
                    currentStraight.addCard(highestCard);
                    currentStraight.addCard(lowestCard);
                    Card secondHighestCard = uniqueFaceArray.get(uniqueFaceArraySize - 2);
                    Card secondLowestCard = uniqueFaceArray.get(1);
                    if (secondHighestCard.getValue() == 14)
                        currentStraight.addCardAt(secondHighestCard, 0);
                    if (secondLowestCard.getValue() == 4)
                        currentStraight.addCard(secondLowestCard);
                }
                if (currentStraight.size() >= 3)
                    returnStraights.add(currentStraight);
            }
        }
        return returnStraights;
    }

    /**
     * Scans pairs two cards at a time for three consecutive faces and returns the first such run
     * of 6 cards, highest face first, plus a fourth face if it follows. A value-15 face neither
     * extends nor resets the count. Example: pairs 8,8,9,9,10,10 give 10,10,9,9,8,8.
     */
    public static CardArraySamTLMN getStraighPairList(CardArraySamTLMN playerHand) {
        CardArraySamTLMN pairList = getPairList(playerHand);
        CardArraySamTLMN returnCards = new CardArraySamTLMN(playerHand.gameID);
        int pairCounter = 0;
        int pairListSize = pairList.size();
        for (int i = 0; i < pairListSize - 2; i += 2) {
            Card pairCard = pairList.get(i);
            Card nextPairCard = pairList.get(i + 2);
            if (nextPairCard.getValue() != 15) {
                if ((pairCard.getValue() + 1) == nextPairCard.getValue()) {
                    pairCounter++;
                    if (pairCounter == 2) {
                        for (int j = 0; j < 6; j++) {
                            // Indexes i+3 down to i-2 cover the three pair faces ending at the
                            // face after nextPairCard's predecessor, added from the top.
                            returnCards.addCard(pairList.get(i + 3 - j));
                        }
                        // Only one extra face is checked, so the result holds 6 or 8 cards.
                        if (i + 4 < pairListSize && pairList.get(i + 4).getValue() != 15 && ((nextPairCard.getValue() + 1) == pairList.get(i + 4).getValue())) {
                            returnCards.addCard(pairList.get(i + 4));
                            returnCards.addCard(pairList.get(i + 5));
                        }


                        return returnCards;
                    }
                } else {
                    pairCounter = 0;
                }
            }
        }
        return returnCards;
    }

    /**
     * Returns the last four cards of each face held at least four times in a value-sorted hand; a
     * face is taken only where its run ends, so it is added once.
     */
    public static CardArraySamTLMN getFourOfAKindList(CardArraySamTLMN playerHand) {
        CardArraySamTLMN returnCards = new CardArraySamTLMN(playerHand.gameID);
        for (int i = 3; i < playerHand.size(); i++) {
            if (playerHand.get(i).getValue() == playerHand.get(i - 1).getValue() && playerHand.get(i).getValue() == playerHand.get(i - 2).getValue()
                    && playerHand.get(i).getValue() == playerHand.get(i - 3).getValue()) {
                if (i == playerHand.size() - 1 || playerHand.get(i).getValue() != playerHand.get(i + 1).getValue()) {
                    returnCards.addCard(playerHand.get(i - 3));
                    returnCards.addCard(playerHand.get(i - 2));
                    returnCards.addCard(playerHand.get(i - 1));
                    returnCards.addCard(playerHand.get(i));
                }
            }
        }
        return returnCards;
    }

    /**
     * Returns the last three cards of each face held at least three times in a value-sorted hand.
     * Example: four 7s yield the top three, by the hand's order.
     */
    public static CardArraySamTLMN getThreeList(CardArraySamTLMN playerHand) {
        CardArraySamTLMN returnCards = new CardArraySamTLMN(playerHand.gameID);
        for (int i = 2; i < playerHand.size(); i++) {
            if (playerHand.get(i).getValue() == playerHand.get(i - 1).getValue() && playerHand.get(i).getValue() == playerHand.get(i - 2).getValue()) {
                if (i == playerHand.size() - 1 || playerHand.get(i).getValue() != playerHand.get(i + 1).getValue()) {
                    returnCards.addCard(playerHand.get(i - 2));
                    returnCards.addCard(playerHand.get(i - 1));
                    returnCards.addCard(playerHand.get(i));
                }
            }
        }
        return returnCards;
    }
    /**
     * Returns the last two cards of each face held at least twice, one pair per face, ascending.
     * Example: 8,8,9,9,9 yields 8,8 and the last two 9s.
     */
    public static CardArraySamTLMN getPairList(CardArraySamTLMN playerHand) {
        CardArraySamTLMN returnCards = new CardArraySamTLMN(playerHand.gameID);
        for (int i = 1; i < playerHand.size(); i++) {
            if (playerHand.get(i).getValue() == playerHand.get(i - 1).getValue()) {
                if (i == playerHand.size() - 1 || playerHand.get(i).getValue() != playerHand.get(i + 1).getValue()) {
                    returnCards.addCard(playerHand.get(i - 1));
                    returnCards.addCard(playerHand.get(i));
                }
            }
        }
        return returnCards;
    }

}
