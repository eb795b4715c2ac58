package com.rensatia.core.seeds.date;

/**
 * The set of locale by specific language.
 * <br/><br/>
 *
 * <fieldTitle>Example :</fieldTitle><br/>
 * <codeBlock>
 *     DateLocale.INDONESIAN // bahasa
 *     DateLocale.ENGLISH // english
 * </codeBlock>
 */
public enum DateLocale {
    /**
     * Only INDONESIAN selects AppendixID in DateMonth; every other value falls through to
     * AppendixEN.
     */
    INDONESIAN, ENGLISH
}
