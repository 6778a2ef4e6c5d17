package com.belvotia.teenstweens.data;

/**
 * Checks the choices picked for a query against the query's answers. Choices are given by their
 * DataEntry object ids. ValidatorFactory.newValidator gives the one that fits an exercise.
 */
public interface Validator {

    /**
     * @param query     the query being answered
     * @param choiceIds the object ids of the picked choices: one for a single pick, several for a
     *                  multiple pick, the two items of a pair, or every choice in the order given
     * @return true when the pick is right
     */
    boolean validate(ExerciseQuery query, String... choiceIds);
}
