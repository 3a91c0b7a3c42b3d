package vc.thinker.umbrella.client.model;

/**
 * Request body of the umbrella client's create-bank-card call; the app does not use it.
 */
public class CreateBankCardVO {
}
