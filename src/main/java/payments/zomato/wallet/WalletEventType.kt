package payments.zomato.wallet

/** EventBus key of wallet events, e.g. the wallet balance changed. */
object WalletEventType
