function Y = MIMOGaussian(X, C, S, W)
%MIMOGAUSSIAN Weighted Gaussians of several inputs with several outputs.
%   Y = MIMOGaussian(X, C, S, W) evaluates, at each row of X (N-by-D), the
%   Gaussians centred on the rows of C (K-by-D), with widths S (a scalar or
%   K values), and weighs them by W (K-by-M) into Y (N-by-M):
%       G(n,k) = exp(-||X(n,:) - C(k,:)||^2 / (2*S(k)^2)),   Y = G*W
%   S defaults to 1; without W, Y is G. Text inputs are read as numbers
%   (str2num), since the compiled program passes its arguments as text.
if nargin < 3, S = 1; end
if ischar(X), X = str2num(X); end
if ischar(C), C = str2num(C); end
if ischar(S), S = str2num(S); end
D2 = sum((permute(X, [1 3 2]) - permute(C, [3 1 2])).^2, 3);
Y = exp(-D2 ./ (2 * reshape(S, 1, []).^2));
if nargin > 3
    if ischar(W), W = str2num(W); end
    Y = Y * W;
end
