package com.quatetia.model.resulthistory;

/**
 * Reply type of resulthistory.php, which no screen calls.
 */
public class ResultHistoryModel {
}
