// 由BridgeWebViewClient在页面加载完后注入。页面把消息放进队列并跳转到fanglue://__QUEUE_MESSAGE__，
// 原生拦下后调用_fetchQueue取走队列，再用_handleMessageFromNative送回答复和原生的调用。
(function() {
	if (window.WebViewJavascriptBridge) return;

	var sendQueue = [];
	var handlers = {};
	var responseCallbacks = {};
	var uniqueId = 1;
	var messagingIframe = document.createElement('iframe');
	messagingIframe.style.display = 'none';
	document.documentElement.appendChild(messagingIframe);

	function send(handlerName, data, responseCallback) {
		var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
		if (responseCallback) responseCallbacks[callbackId] = responseCallback;
		sendQueue.push({ handlerName: handlerName, data: data, callbackId: callbackId });
		messagingIframe.src = 'fanglue://__QUEUE_MESSAGE__';
	}

	function _fetchQueue() {
		var queue = sendQueue;
		sendQueue = [];
		return queue;
	}

	function _handleMessageFromNative(message) {
		if (message.responseId) {
			var callback = responseCallbacks[message.responseId];
			delete responseCallbacks[message.responseId];
			if (callback) callback(message.responseData);
			return;
		}
		var responseCallback = function(responseData) {
			if (!message.callbackId) return;
			sendQueue.push({ responseId: message.callbackId, responseData: responseData });
			messagingIframe.src = 'fanglue://__QUEUE_MESSAGE__';
		};
		var handler = handlers[message.handlerName];
		if (handler) handler(message.data, responseCallback);
	}

	window.WebViewJavascriptBridge = {
		registerHandler: function(handlerName, handler) { handlers[handlerName] = handler; },
		callHandler: function(handlerName, data, responseCallback) { send(handlerName, data, responseCallback); },
		send: function(data, responseCallback) { send(null, data, responseCallback); },
		_fetchQueue: _fetchQueue,
		_handleMessageFromNative: _handleMessageFromNative
	};

	var readyEvent = document.createEvent('Events');
	readyEvent.initEvent('WebViewJavascriptBridgeReady');
	document.dispatchEvent(readyEvent);
})();
