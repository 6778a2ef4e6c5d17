package com.belvotia.teenstweens.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the validator of an exercise from its interface kind, and turns an error count into the
 * exercise's stars.
 */
public class ValidatorFactory {

    private ValidatorFactory() {}

    /**
     * Pairs (UI1) check that both items of a pair belong to the same answer; drag and drop (UI4)
     * checks the order of every choice; the others check the set of picked choices.
     */
    public static Validator newValidator(Exercise exercise) {
        switch (exercise.getInterfaceKind()) {
            case UI1:
                return new PairValidator();
            case UI4:
                return new OrderValidator();
            default:
                return new AnswerSetValidator();
        }
    }

    /**
     * Rates an exercise with 1 to 3 stars, with the same percentages as the whack-a-mole score.
     * Every question ends with one right answer, so total + errorCount answers were given, and
     * the share of right ones among them decides: 75% or more gives 3 stars, 50% or more gives 2,
     * less gives 1. Put another way, up to a third of an error per question keeps 3 stars and up
     * to one error per question keeps 2; with a total of 1, 0 errors give 3, 1 error 2, more 1.
     *
     * @param errorCount wrong answers given
     * @param total      number of questions
     */
    public static int calculateRating(int errorCount, int total) {
        int answers = total + errorCount;
        if (answers <= 0) {
            return 3;
        }
        float rightPercent = ((float) total / answers) * 100;
        if (rightPercent >= 75) {
            return 3;
        } else if (rightPercent >= 50) {
            return 2;
        }
        return 1;
    }

    /**
     * Object ids of the query's answers, in their order.
     */
    public static List<String> getAnswerIds(ExerciseQuery query) {
        List<String> ids = new ArrayList<>();
        for (DataEntry answer : query.getAnswers()) {
            ids.add(answer.getObjectId());
        }
        return ids;
    }

    /**
     * Right when the picked ids are exactly the answers' ids, in any order. One id for a query
     * with one answer (single option, true/false), all of them for a multiple pick.
     */
    private static class AnswerSetValidator implements Validator {
        @Override
        public boolean validate(ExerciseQuery query, String... choiceIds) {
            Set<String> picked = new HashSet<>(Arrays.asList(choiceIds));
            return picked.size() == choiceIds.length
                    && picked.equals(new HashSet<>(getAnswerIds(query)));
        }
    }

    /**
     * A pair is a statement, which carries the id of its answer, and a choice. It is right when
     * both have the same id and that id is one of the answers.
     */
    private static class PairValidator implements Validator {
        @Override
        public boolean validate(ExerciseQuery query, String... choiceIds) {
            return choiceIds.length == 2
                    && getAnswerIds(query).contains(choiceIds[0])
                    && choiceIds[0].equals(choiceIds[1]);
        }
    }

    /**
     * Right when the ids come in the answers' order, one for each answer.
     */
    private static class OrderValidator implements Validator {
        @Override
        public boolean validate(ExerciseQuery query, String... choiceIds) {
            return getAnswerIds(query).equals(Arrays.asList(choiceIds));
        }
    }
}
